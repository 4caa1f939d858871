package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * 预售定金支付结果
 */

data class PresellDepositPayResult(
    val payment_id: String//交易编号
) : Serializable
