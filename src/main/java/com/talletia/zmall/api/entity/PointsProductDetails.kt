/*
 * Describes one points product; Gson maps several renamed JSON keys onto clearer property names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The skus map is keyed by the JSON object's field names, one entry per SKU.
 */
data class PointsProductDetails (
    val item_id:Int,//商品id
    val title:String,//商品标题
    val sub_title:String,//副标题
    @SerializedName("image_default_id") val picture:String,//图片id
    @SerializedName("list_image") val images:ArrayList<String>,
    @SerializedName("sku") val skus:Map<String,PointsProductSkuItem>,
    @SerializedName("exchangeRule") val rule:String,//兑换规则：1.规则介绍（格式：图文，图片）
    @SerializedName("itemStore") val hasStock:Boolean,
    @SerializedName("is_virtual") val productType:Int,
    val price:String
)
