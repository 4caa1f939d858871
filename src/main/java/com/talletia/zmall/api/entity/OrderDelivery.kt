package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * 订单物流信息
 */
data class OrderDelivery(
    val corp_code: String?,
    val logi_name: String?,
    val logi_no: String?,
    val receiver_name: String?
) : Serializable
