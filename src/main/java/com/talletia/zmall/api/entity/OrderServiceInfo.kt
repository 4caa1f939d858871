package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderServiceInfo(
    var tid: String,
    @SerializedName("complaints_status") var complaintsStatus: String,
    var status: String,
    var oid: String,
    @SerializedName("pic_path") var picPath: String,
    @SerializedName("item_id") var itemId: Int,
    var price: Double,
    var num: Int,
    @SerializedName("sku_id") var skuId: Int,
    @SerializedName("spec_nature_info") var specNatureInfo: String,
    var title: String
) : Serializable
