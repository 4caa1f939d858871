/*
 * Maps one coupon entry from snake_case JSON keys to camelCase properties via Gson SerializedName.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class HomeShopCouponItem(
    @SerializedName("canuse_start_time") val canuseStartTime: String,
    @SerializedName("canuse_end_time") val canuseEndTime:String,
    @SerializedName("coupon_name") val couponName:String,
    @SerializedName("coupon_id") val couponId:Int,
    @SerializedName("deduct_money") val deductMoney:Int
)
