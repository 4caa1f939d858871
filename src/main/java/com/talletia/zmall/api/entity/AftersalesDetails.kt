/*
 * Describes one after-sales request parsed from JSON, embedding the shop's AftersalesConf plus
 * optional send-back, send-confirm and SKU data. Readers must null-check description,
 * sendbackData, sendconfirmData, oid, shopname, num and sku, since those are declared nullable.
 * The other properties are declared non-null.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * createdTime is a Long while modified_time stays a String, so the two timestamps need different
 * handling.
 */
data class AftersalesDetails(
    @SerializedName("aftersales_bn") val aftersalesBn: String,
    val shop_id: Int,
    @SerializedName("created_time") val createdTime: Long,
    val status: String,
    val modified_time: String,
    val tid: String,
    @SerializedName("aftersales_type") val aftersalesType: String,
    val reason: String,
    val description: String?,
    @SerializedName("shop_explanation") val shopExplanation: String,
    val progress: Int,
    @SerializedName("status_desc") val statusDesc: String,
    @SerializedName("aftersales_type_desc") val aftersalesTypeDesc: String,
    @SerializedName("is_return_goods") val isReturnGoods: Boolean,
    @SerializedName("is_show_return_goods") val isShowReturnGoods: Boolean,
    @SerializedName("show_shop_return_goods") val showShopReturnGoods: Boolean,
    @com.google.gson.annotations.SerializedName("sendback_data") val sendbackData: SendbackData?,
    @SerializedName("sendconfirm_data") val sendconfirmData: AftersalesSendConfirmData?,
    @SerializedName("aftersales_conf") val aftersalesConf: AftersalesConf,
    val oid: String?,
    val shopname: String?,
    val num: Int?,
    val sku: AfterSalesSku?
) : Serializable
