package com.talletia.zmall.api.entity

import java.io.Serializable

data class MarketingSetting(
    val scratchcard_id: Int,
    val status: Int,
    val platform: Int,
    val type: String
) : Serializable
