package com.talletia.zmall.api.entity

import java.io.Serializable

data class AftersalesDetails(
    val aftersales_bn: String,
    val shop_id: Int,
    val created_time: Long,
    val status: String,
    val modified_time: String,
    val tid: String,
    val aftersales_type: String,
    val reason: String,
    val description: String?,
    val shop_explanation: String,
    val progress: Int,
    val status_desc: String,
    val aftersales_type_desc: String,
    val is_return_goods: Boolean,
    val is_show_return_goods: Boolean,
    val show_shop_return_goods: Boolean,
    @com.google.gson.annotations.SerializedName("sendback_data") val sendbackData: SendbackData?,
    val sendconfirm_data: AftersalesSendConfirmData?,
    val aftersales_conf: AftersalesConf,
    val oid: String?,
    val shopname: String?,
    val num: Int?,
    val sku: AfterSalesSku?
) : Serializable
