/*
 * Holds one page's list together with totalCount, pageSize, totalPage and currPage.
 */
package com.talletia.zmall.api.entity

/**
 * Because T is declared out, a PageResult<Sub> can be passed where a PageResult<Super> is
 * expected.
 */
data class PageResult<out T>(
    val totalCount: Int,
    val pageSize: Int,
    val totalPage: Int,
    val currPage: Int,
    val list: List<T>
) {
    override fun toString(): String {
        return "Page(totalCount=$totalCount, pageSize=$pageSize, totalPage=$totalPage, currPage=$currPage, list=$list)"
    }
}
