package com.talletia.zmall.api.entity

import java.io.Serializable

data class ZbiInfo(
    val zbilog_id: Int,
    val user_id: Int,
    val modified_time: Long,
    val behavior_type: String,
    val behavior: String,
    val zbi: String,
    val remark: String
): Serializable
