/*
 * Holds a cart entry's ids, title, spec text, image id, Int check flag, limit and CartGoodsPrice.
 */
package com.talletia.zmall.api.entity

data class InvalidProductItem(
    val bn: String,
    val cart_id: Int,
    val cat_id: Int,
    val dlyteml_id: Int,
    val image_default_id: String,
    val is_checked: Int,
    val item_id: Int,
    val limit: Int,
    val obj_type: String,
    val title: String,
    val spec_info: String,
    val user_id: Int,
    val price: CartGoodsPrice
)
