package com.talletia.zmall.api.entity

/**
 * 商品规格商品信息
 * @param valid 是否选中
 */
data class SpecSkuItem(
    val item_id:Int,
    val store:Int,
    val activity_price:Double,
    val mkt_price:Double,
    val valid: Boolean,
    val limit:Int,
    val sku_id:Int,
    val price:String,
    val staff_price:Double,
    val pintuan_price:Double,
    val package_price:Double,
    val spec:String,
    val newUser_price:Double
)
