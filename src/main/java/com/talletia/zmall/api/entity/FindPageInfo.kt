/*
 * Groups one page of FindInfo entries with an article count and pager.
 */
package com.talletia.zmall.api.entity

data class FindPageInfo (
    val pagers:FindPager,
    val articlecount:Int,
    val articleList:ArrayList<FindInfo>
)
