/*
 * Holds the five checkout total amounts as Double fields, with no conversion applied.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckOutTotal(
    val allPayment: Double,
    val allPostfee: Double,
    val allPaidfee: Double,
    val disCountfee: Double,
    val allCostFee: Double
): Serializable
