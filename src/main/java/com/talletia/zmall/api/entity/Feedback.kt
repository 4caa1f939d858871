package com.talletia.zmall.api.entity

import java.io.Serializable

data class Feedback(
    val fid: Int,
    val status: String,
    val mobile: String,
    val suggestion: String,
    val suggestion_pic: String?,
    val modified_time: Long,
    val status_name: String
) : Serializable
