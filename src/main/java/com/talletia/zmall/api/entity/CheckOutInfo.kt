package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckOutInfo(
    val payType: CheckOutPayType?,
    val default_address: Address,
    val total: CheckOutTotal,
    val userPoint: UserPoint,
    val cartInfo: CartInfo,
    val ifOpenOffline: Boolean,
    val isSelfShop: Boolean,
    val md5_cart_info: String,
    val invoice: Invoice,
    val voucher: VoucherInfo?
): Serializable
