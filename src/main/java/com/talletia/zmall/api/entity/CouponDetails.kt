package com.talletia.zmall.api.entity

data class CouponDetails(
        val coupon_desc: String,
        val coupon_name: String,
        val coupon_id: Int,
        val cansend_end_time: Long,
        val cansend_start_time: Long,
        val canuse_end_time: Long,
        val canuse_start_time: Long,
        val deduct_money: String,
        val limit_money: String
)
