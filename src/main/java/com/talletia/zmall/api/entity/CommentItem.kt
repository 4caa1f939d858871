package com.talletia.zmall.api.entity

data class CommentItem(
    val rate_id: Int,
    val result: String,
    val content: String,
    val rate_pic: ArrayList<String>?,
    val is_reply: Int,
    val reply_content: String,
    val reply_time: Long,
    val anony: Int,
    val is_append: Int,
    val created_time: Long,
    val append: AppendComment?,
    val user_name: String,
    val portrait_url: String,
    val grade_id: Int,
    val grade_logo: String
)
