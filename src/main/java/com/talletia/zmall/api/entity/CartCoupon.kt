package com.talletia.zmall.api.entity

import java.io.Serializable

data class CartCoupon(
    val coupon_code: String,
    private val user_id: Int,
    private val shop_id: Int,
    val coupon_id: Int,
    private val obtain_desc: String,
    private val obtain_time: Long,
    private val tid: String,
    private val is_valide: Int,
    private val userd_platform: Int,
    private val price: Double,
    val start_time: Long,
    val end_time: Long,
    val canuse_start_time: Long,
    val canuse_end_time: Long,
    val limit_money: Double,
    val deduct_money: Double,
    val coupon_name: String,
    val coupon_desc: String,
    private val is_used: Int
) : Serializable {
}
