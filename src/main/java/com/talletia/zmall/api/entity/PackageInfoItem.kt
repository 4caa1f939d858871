package com.talletia.zmall.api.entity

data class PackageInfoItem(
        val approve_status:String,
        val delist_time:Long,
        val freez:String,
        val image_default_id:String,
        val isRecyclable:Int,
        val item_id:Int,
        val list_time:Long,
        val price:Double,
        val realStore:Int,
        val reason:String,
        val shop_id:Int,
        val sku:GoodsSku,
        val store:Int,
        val sub_title:String,
        val sub_title_array:ArrayList<String>,
        val title:String,
        val valid:Boolean,
        val package_price:Double,
        val default_sku_id:Int
)
