package com.talletia.zmall.api.entity

import java.io.Serializable

data class CreateOrderResult(
    val return_type: String,
    val payment_type: String,
    val payment_id: String,
    var msg: String,
    var status: String,
    val payment: CheckOutPresellPayment
) : Serializable
