/*
 * Gathers the checkout data (payment type, address, totals, points, cart, invoice, voucher) into
 * one Serializable value.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckOutInfo(
    val payType: CheckOutPayType?,
    @SerializedName("default_address") val defaultAddress: Address,
    val total: CheckOutTotal,
    val userPoint: UserPoint,
    val cartInfo: CartInfo,
    val ifOpenOffline: Boolean,
    val isSelfShop: Boolean,
    @SerializedName("md5_cart_info") val md5CartInfo: String,
    val invoice: Invoice,
    val voucher: VoucherInfo?
): Serializable
