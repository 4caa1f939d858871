/*
 * Holds an appended comment's pictures, text, reply flag, reply time and reply text.
 */
package com.talletia.zmall.api.entity

data class AppendComment(
    val append_rate_pic: ArrayList<String>,
    val rate_id: Int,
    val is_reply: Int,
    val reply_time: Long,
    val append_content: String,
    val append_reply_content: String
)
