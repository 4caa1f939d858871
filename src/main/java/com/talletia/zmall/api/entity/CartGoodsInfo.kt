/*
 * Groups a cart's per-shop lists, its totals and its invalid SKU items into one object.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class CartGoodsInfo(
    val nocheckedall: Int,
    val cartlist: ArrayList<CartShopList>,
    val totalCart: TotalCart,
    val invalidSkus: ArrayList<InvalidProductItem>
)
