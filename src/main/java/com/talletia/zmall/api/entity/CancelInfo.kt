package com.talletia.zmall.api.entity

data class CancelInfo(
    val cancel_id: String,
)
