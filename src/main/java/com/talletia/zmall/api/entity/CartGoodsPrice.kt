/*
 * Price summary for a cart; Gson fills amount from the JSON key price.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class CartGoodsPrice(
    val discount_price: Double,
    @SerializedName("price") val amount: String,
    val total_price: String
)
