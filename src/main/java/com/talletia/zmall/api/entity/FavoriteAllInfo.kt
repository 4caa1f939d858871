/*
 * Pairs shop and item ID lists; only the item list is readable from outside.
 */
package com.talletia.zmall.api.entity

data class FavoriteAllInfo(
    private val shop: List<Int>,
    val item: List<Int>
)
