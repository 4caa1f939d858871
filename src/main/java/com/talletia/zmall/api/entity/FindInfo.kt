package com.talletia.zmall.api.entity

data class FindInfo(
    val title: String,
    val modified: Long,
    val article_id: Int,
    val node_id: Int,
    val pubtime: Any,
    val article_logo: String
)
