/*
 * Pairs a list of tid strings with one payment_id string.
 */
package com.talletia.zmall.api.entity

data class PresellQueueStatusPayment(
    val tid: ArrayList<String>,
    val payment_id: String
)
