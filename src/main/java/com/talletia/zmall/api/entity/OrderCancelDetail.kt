/*
 * Carries the details of one order cancellation. @SerializedName maps the snake_case JSON keys
 * onto camelCase properties, and fields without it must match their JSON key names exactly.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both time fields are Long values and payedFee is a Double; log keeps the cancellation history as
 * OrderCancelHistory entries.
 */
data class OrderCancelDetail(
    @SerializedName("cancel_from") val cancelFrom: String,//cancel
    @SerializedName("cancel_id") val cancelId: String,
    @SerializedName("created_time") val createdTime: Long,
    @SerializedName("modified_time") val modifiedTime: Long,
    @SerializedName("pay_type") val payType: String,
    @SerializedName("payed_fee") val payedFee: Double,
    val process: Int,
    val reason: String,//DON_NOT_WANT_TO_BUY
    @SerializedName("refunds_status") val refundsStatus: String,
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("status_desc") val statusDesc: String,//退款成功
    @SerializedName("status_detail") val statusDetail: String,//退款成功
    val tid: String,//订单编号
    @SerializedName("user_id") val userId: Int,
    val log: ArrayList<OrderCancelHistory>,
)
