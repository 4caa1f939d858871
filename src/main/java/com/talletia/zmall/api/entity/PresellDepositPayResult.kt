package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 预售定金支付结果
 */

data class PresellDepositPayResult(
    @SerializedName("payment_id") val paymentId: String//交易编号
) : Serializable
