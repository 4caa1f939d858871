package com.talletia.zmall.api.entity

data class NubiaOrderProduct(
    val product_name: String,
    val price: String,
    val sale_price: String,
    private val sku: String,
    val number: Int
)
