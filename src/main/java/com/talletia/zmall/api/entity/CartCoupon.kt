/*
 * Carries one coupon record parsed from JSON. @SerializedName maps snake_case keys to camelCase
 * properties, and the private fields are read under their own key names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Time fields are Long and money fields are Double. Gson fills fields by reflection, so a missing
 * key can leave a non-null property holding null.
 */
data class CartCoupon(
    @SerializedName("coupon_code") val couponCode: String,
    private val user_id: Int,
    private val shop_id: Int,
    @SerializedName("coupon_id") val couponId: Int,
    private val obtain_desc: String,
    private val obtain_time: Long,
    private val tid: String,
    private val is_valide: Int,
    private val userd_platform: Int,
    private val price: Double,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("canuse_start_time") val canuseStartTime: Long,
    @SerializedName("canuse_end_time") val canuseEndTime: Long,
    @SerializedName("limit_money") val limitMoney: Double,
    @SerializedName("deduct_money") val deductMoney: Double,
    @SerializedName("coupon_name") val couponName: String,
    @SerializedName("coupon_desc") val couponDesc: String,
    private val is_used: Int
) : Serializable {
}
