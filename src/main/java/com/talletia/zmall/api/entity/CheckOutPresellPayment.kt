/*
 * Holds the payment ID for a presell checkout; it can be reassigned after parsing.
 */
package com.talletia.zmall.api.entity

data class CheckOutPresellPayment(
    //支付ID
    var payment_id:String
)
