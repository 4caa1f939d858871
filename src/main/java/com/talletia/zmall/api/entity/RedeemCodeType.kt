package com.talletia.zmall.api.entity

enum class RedeemCodeType {
    coupon,
    product,
    voucher
}
