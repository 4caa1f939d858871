/*
 * Wraps the list of trade-in products as a single value.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class TradeInProductList(
    val products: ArrayList<TradeInProductItem>
)
