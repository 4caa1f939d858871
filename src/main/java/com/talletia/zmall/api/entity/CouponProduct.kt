package com.talletia.zmall.api.entity

data class CouponProduct(
    val coupon_id: Int,
    val canuse_start_time: Long,
    val canuse_end_time: Long,
    val image_default_id: String,
    val item_id: Int,
    val price: String,
    val promotion_tag: String,
    val shop_id: Int,
    val sku_ids: String,
    val status: Int,
    val title: String
)
