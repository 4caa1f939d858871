/*
 * Product entry within a package, carrying prices, stock counts, listing times and its GoodsSku.
 * Gson fills it; @SerializedName reads four snake_case keys into camelCase properties, while the
 * remaining properties are read under their own names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PackageInfoItem(
        val approve_status:String,
        val delist_time:Long,
        val freez:String,
        @SerializedName("image_default_id") val imageDefaultId:String,
        val isRecyclable:Int,
        @SerializedName("item_id") val itemId:Int,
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
        @SerializedName("package_price") val packagePrice:Double,
        @SerializedName("default_sku_id") val defaultSkuId:Int
)
