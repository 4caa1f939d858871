package com.talletia.zmall.api.entity

data class HomeShopCouponItem(
    val canuse_start_time: String,
    val canuse_end_time:String,
    val coupon_name:String,
    val coupon_id:Int,
    val deduct_money:Int
)
