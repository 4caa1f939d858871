/*
 * Pairs a payment type code, read from JSON key pay_type, with a name.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckOutPayType(@SerializedName("pay_type") val payType: String, val name: String): Serializable
