/*
 * Bundles paging data with a list of result items; cur_symbol stays private.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class SearchResultPageInfo(
    val pagers: SearchResultPager,
    private val cur_symbol: SearchResultCurSymbol,
    val list: ArrayList<SearchResultItem>
)
