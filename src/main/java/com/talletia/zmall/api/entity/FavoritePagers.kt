/*
 * Carries only a total count, used when paging through favorites.
 */
package com.talletia.zmall.api.entity

data class FavoritePagers(
    val total: Int
)
