package com.talletia.zmall.api.entity

import java.io.Serializable

data class MessageUnReadCount(
    val total: Int,
    val platform: Int,
    val trade: Int
) : Serializable
