/*
 * Bundles a mutable ArrayList of SettingArticleItem entries with an article count and a TotalCount
 * pager.
 */
package com.talletia.zmall.api.entity

data class SettingArticleList(
    val articleList: ArrayList<SettingArticleItem>,
    val articlecount: Int,
    val pagers: TotalCount,
)
