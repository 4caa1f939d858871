package com.talletia.zmall.api.entity

data class PackageSellItem(
    val item_id: Int,
    val title: String,
    val image_default_id: String,
    val package_price: Double,
    val price: Double,
    val store: Int
)
