package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * 追评页面的订单信息
 */
data class AppendEvaluationOrderDetail (private val aftersales_status: String, private val complaints_status: String
                                   , private val gift_data: ArrayList<ProductGift>, val item_id: Int, private val num: Int
                                   , private val oid: String, val pic_path: String, private val price: Double, private val sku_id: Int, val spec_nature_info: String
                                   , private val status: String, private val tid: String, val title: String) :Serializable{
}
