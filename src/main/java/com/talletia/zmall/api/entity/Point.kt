package com.talletia.zmall.api.entity

import java.io.Serializable

data class Point(
    val pointlog_id: Int,
    val user_id: Int,
    val modified_time: Long,
    val behavior_type: String,
    val behavior: String,
    val point: Int,
    val remark: String,
    val expiration_time: Long
) : Serializable
