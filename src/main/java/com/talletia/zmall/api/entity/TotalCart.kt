/*
 * Holds cart totals; voucherDiscountPrice and number are integers, the rest doubles.
 */
package com.talletia.zmall.api.entity

data class TotalCart(
    val voucherDiscountPrice: Int,
    val totalWeight: Double,
    val number: Int,
    val totalPrice: Double,
    val totalAfterDiscount: Double,
    val totalDiscount: Double
)
