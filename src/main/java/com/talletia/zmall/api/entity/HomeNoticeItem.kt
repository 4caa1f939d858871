/*
 * Pairs a notice's text content with an integer article id.
 */
package com.talletia.zmall.api.entity

data class HomeNoticeItem(
    val content: String,
    val article_id: Int,
)
