package com.talletia.zmall.api.entity

data class PointsProductSkuItem(
        var sku_id: Int,
        var title: String,
        var price: Double,
        var spec_info: String,
        var image_default_id: String,
        var points: Int,
        var money: Double,
        var is_default: Int,
        var store: Int
)
