/*
 * Holds an article's id, logo, title and content.
 */
package com.talletia.zmall.api.entity

/**
 * seo is typed Any, so its shape stays untyped.
 */
data class SettingArticleContent(
    val article_id: Int,
    val article_logo: String,
    val content: String,
    val modified: Long,
    val node_id: Int,
    val seo: Any,
    val title: String
)
