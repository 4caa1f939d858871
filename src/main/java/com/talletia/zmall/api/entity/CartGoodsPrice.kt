package com.talletia.zmall.api.entity

data class CartGoodsPrice(
    val discount_price: Double,
    val price: String,
    val total_price: String
)
