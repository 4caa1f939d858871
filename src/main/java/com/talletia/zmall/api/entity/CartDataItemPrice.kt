/*
 * Price block of a cart line. The JSON key price is exposed as amount, while discount and total
 * stay private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartDataItemPrice(private val discount_price: Double, @SerializedName("price") val amount: Double,
                        private val total_price: Double) : Serializable {
}
