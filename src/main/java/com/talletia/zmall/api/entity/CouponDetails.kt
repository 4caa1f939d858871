/*
 * Carries a coupon's full details, with Gson mapping the named JSON keys onto title, shopName,
 * endTime and startTime.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The money amounts stay as strings here, unlike the Double fields in CouponItem.
 */
data class CouponDetails(
        val coupon_desc: String,
        @SerializedName("coupon_name") val title: String,
        @SerializedName("shop_name") val shopName: String,
        val coupon_id: Int,
        val cansend_end_time: Long,
        val cansend_start_time: Long,
        @SerializedName("canuse_end_time") val endTime: Long,
        @SerializedName("canuse_start_time") val startTime: Long,
        val deduct_money: String,
        val limit_money: String
)
