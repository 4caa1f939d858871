/*
 * Holds one trade-in product's title, image, price and ID; description and sub_title are private.
 */
package com.talletia.zmall.api.entity

data class TradeInProductItem(
    private val description: String,
    val image: String,
    val price: String,
    val product_id: Int,
    private val sub_title: String,
    val title: String
)
