package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MyPresell(
    var booking_end_time: Long,
    var booking_start_time: Long,
    @SerializedName("create_time") var createTime: Long,
    var deposit: Double,
    var deposit_nopay: Boolean,
    @SerializedName("image_default_id") var imageDefaultId: String,
    var is_deposit: Int,
    var is_gift: Int,
    @SerializedName("item_id") var itemId: Int,
    var mobile: String,
    var notify_status: String,
    var notify_time: Long,
    var nowtime: Long,
    @SerializedName("open_sale_end_time") var openSaleEndTime: Long,
    var open_sale_start_time: Long,
    var participate_id: Int,
    var participate_status: String,
    var payback: Double,
    var presell_desc: String,
    var presell_id: Int,
    var presell_name: String,
    var presell_type: String,
    var price: Double,
    var process: Int,
    var shop_id: Int,
    var sku_id: Int,
    @SerializedName("spec_info") var specInfo: String,
    var step_end: Boolean,
    var title: String,
    var user_id: String,
    var user_use: Boolean,
    var tid: String
) : Serializable
