/*
 * Immutable data class holding one appended appraisal entry, tied to its rate_id and shop_id, with
 * its pictures and reply.
 */
package com.talletia.zmall.api.entity

/**
 * reply_time is typed Any, so readers must check its runtime type before use.
 */
data class AppraiseAppendItem(
        val append_rate_id: Int,
        val rate_id: Int,
        val shop_id: Int,
        val append_content: String,
        val append_rate_pic: ArrayList<String>,
        val is_reply: Int,
        val append_reply_content: String,
        val reply_time: Any,
        val trade_end_time: Long,
        val created_time: Long,
        val modified_time: Long,
        val disabled: Int,
        val append_rate_pic_t: String
)
