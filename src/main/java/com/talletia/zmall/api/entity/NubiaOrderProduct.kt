/*
 * Describes one ordered product; SerializedName maps the snake_case keys onto camelCase names,
 * while sku stays private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class NubiaOrderProduct(
    @SerializedName("product_name") val productName: String,
    val price: String,
    @SerializedName("sale_price") val salePrice: String,
    private val sku: String,
    val number: Int
)
