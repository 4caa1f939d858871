/*
 * Groups a payment's id, amount, status, pay type and pay app details.
 */
package com.talletia.zmall.api.entity

data class PaymentInfo(
        val payment_id: String,
        val money: Double,
        val status: String,
        val pay_type: String,
        val pay_app_id: String,
        val pay_name: String
)
