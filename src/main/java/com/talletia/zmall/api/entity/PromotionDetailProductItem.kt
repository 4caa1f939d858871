package com.talletia.zmall.api.entity

data class PromotionDetailProductItem(
    val image_default_id: String,
    val item_id: Int,
    val mkt_price: Double,
    val price: Double,
    val shop_id: Int,
    val sub_title: String,
    val title: String
)
