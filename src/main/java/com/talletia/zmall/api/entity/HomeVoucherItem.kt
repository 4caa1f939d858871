package com.talletia.zmall.api.entity

/**
 * 首页优惠券
 */
data class HomeVoucherItem(
    val cat_name: String,
    val voucher_id: Int,
    val deduct_money: Int
)
