/*
 * Groups a list of favorite items with its currency symbol and paging data.
 */
package com.talletia.zmall.api.entity

data class FavoriteListInfo(
    val cur_symbol: CurSymbol,
    val list: ArrayList<FavoriteItem>,
    val pagers: FavoritePagers
)
