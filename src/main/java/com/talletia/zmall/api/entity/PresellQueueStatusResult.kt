package com.talletia.zmall.api.entity

/**
 * 获取预售队列状态
 * @param status      状态码
 * @param msg         状态信息
 * @param payment      支付信息
 */
data class PresellQueueStatusResult(
        val status: String,
        val msg: String,
        val payment: PresellQueueStatusPayment
)
