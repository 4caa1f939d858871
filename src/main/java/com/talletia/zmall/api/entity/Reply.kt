package com.talletia.zmall.api.entity

import java.io.Serializable

data class Reply(
        val content: String,
        val content_pic: String?,
        val modified_time: Long) : Serializable
