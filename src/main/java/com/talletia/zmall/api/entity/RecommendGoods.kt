/*
 * Holds a recommended item's id, titles, sold count, two prices and image id.
 */
package com.talletia.zmall.api.entity

data class RecommendGoods(
    val item_id: Int,
    val title: String,
    val sold_quantity: Int,
    val sub_title: String,
    val mkt_price: Double,
    val price: Double,
    val image_default_id: String
)
