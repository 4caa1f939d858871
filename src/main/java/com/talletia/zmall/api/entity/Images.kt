package com.talletia.zmall.api.entity

data class Images (
    val imageUrl_1: String,
    val imageUrl_2: String
)
