package com.talletia.zmall.api.entity

import java.util.ArrayList

data class OrderCancelDetail(
    val cancel_from: String,//cancel
    val cancel_id: String,
    val created_time: Long,
    val modified_time: Long,
    val pay_type: String,
    val payed_fee: Double,
    val process: Int,
    val reason: String,//DON_NOT_WANT_TO_BUY
    val refunds_status: String,
    val shop_id: Int,
    val status_desc: String,//退款成功
    val status_detail: String,//退款成功
    val tid: String,//订单编号
    val user_id: Int,
    val log: ArrayList<OrderCancelHistory>,
)
