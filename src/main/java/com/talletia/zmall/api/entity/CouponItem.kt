package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

//点击优惠券后的信息
data class CouponItem(
        val coupon_id:Int,
        val coupon_name: String,
        val coupon_desc:String,
        val valid_grade: String,
        @SerializedName("limit_money") val limitMoney: Double,
        @SerializedName("deduct_money") val deductMoney: Double,
        val cansend_start_time:Long,
        val cansend_end_time:Long,
        @SerializedName("can_obtain") var canObtain:Int
)
