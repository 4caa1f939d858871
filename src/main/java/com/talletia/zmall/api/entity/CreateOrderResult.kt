/*
 * An order-creation response read by Gson, which renames the snake_case JSON keys to camelCase
 * through @SerializedName.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only msg and status are var, so they are the only fields that can be reassigned after parsing.
 */
data class CreateOrderResult(
    @SerializedName("return_type") val returnType: String,
    val payment_type: String,
    @SerializedName("payment_id") val paymentId: String,
    var msg: String,
    var status: String,
    val payment: CheckOutPresellPayment
) : Serializable
