package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 商品规格商品信息
 * @param valid 是否选中
 */
data class SpecSkuItem(
    val item_id:Int,
    val store:Int,
    @SerializedName("activity_price") val activityPrice:Double,
    val mkt_price:Double,
    @SerializedName("valid") val isValid: Boolean,
    val limit:Int,
    @SerializedName("sku_id") val skuId:Int,
    val price:Double,
    val staff_price:Double,
    val pintuan_price:Double,
    @SerializedName("package_price") val packagePrice:String,
    val spec:String,
    val newUser_price:Double
)
