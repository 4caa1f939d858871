package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 追评页面的订单信息
 */
data class AppendEvaluationOrderDetail (private val aftersales_status: String, private val complaints_status: String
                                   , private val gift_data: ArrayList<ProductGift>, @SerializedName("item_id") val itemId: Int, private val num: Int
                                   , private val oid: String, @SerializedName("pic_path") val picPath: String, private val price: Double, private val sku_id: Int, @SerializedName("spec_nature_info") val specNatureInfo: String
                                   , private val status: String, private val tid: String, val title: String) :Serializable{
}
