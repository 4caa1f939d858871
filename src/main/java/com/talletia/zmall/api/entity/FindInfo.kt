/*
 * Holds one article entry parsed by Gson: title, logo and ids.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * pubtime is typed Any, so Gson keeps whatever JSON type arrives.
 */
data class FindInfo(
    val title: String,
    val modified: Long,
    @SerializedName("article_id") val articleId: Int,
    @SerializedName("node_id") val nodeId: Int,
    val pubtime: Any,
    @SerializedName("article_logo") val articleLogo: String
)
