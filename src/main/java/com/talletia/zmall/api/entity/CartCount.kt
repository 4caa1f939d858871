/*
 * Cart summary values: item count, total weight, total fee and two discount amounts.
 */
package com.talletia.zmall.api.entity

data class CartCount(
    val total_weight: Double,
    val itemnum: Int,
    val total_fee: Double,
    val total_discount: Double,
    val total_coupon_discount: Double
)
