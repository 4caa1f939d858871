package com.talletia.zmall.api.entity

data class PackageSelectedGoods constructor(
    val sku_id: Int,
    val limit: Int,
    val store: Int,
    val package_price: Double
)
