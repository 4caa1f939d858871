/*
 * Holds one article whose snake_case property names match the JSON keys directly, so it needs no
 * SerializedName.
 */
package com.talletia.zmall.api.entity

data class SettingArticleItem(
    val article_id: Int,
    val article_logo: String,
    val modified: Long,
    val node_id: Int,
    val pubtime: Any,
    val title: String
)
