/*
 * Gson fills fields without an annotation from JSON keys equal to their property names, and
 * annotated fields from the key in the annotation.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Only ratePic and append are declared nullable, so only they need a null check in Kotlin.
 */
data class CommentItem(
    val rate_id: Int,
    val result: String,
    val content: String,
    @SerializedName("rate_pic") val ratePic: ArrayList<String>?,
    val is_reply: Int,
    val reply_content: String,
    val reply_time: Long,
    val anony: Int,
    val is_append: Int,
    @SerializedName("created_time") val createdTime: Long,
    val append: AppendComment?,
    @SerializedName("user_name") val userName: String,
    @SerializedName("portrait_url") val portraitUrl: String,
    val grade_id: Int,
    @SerializedName("grade_logo") val gradeLogo: String
)
