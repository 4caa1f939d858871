package com.talletia.zmall.api.entity

data class PointsProductDetails (
    val item_id:Int,//商品id
    val title:String,//商品标题
    val sub_title:String,//副标题
    val image_default_id:String,//图片id
    val list_image:ArrayList<String>,
    val sku:Map<String,PointsProductSkuItem>,
    val exchangeRule:String,//兑换规则：1.规则介绍（格式：图文，图片）
    val itemStore:Boolean,
    val is_virtual:Int
)
