package com.talletia.zmall.api.entity

data class StudentAuthStatus(
    val status: Int,
    val msg: String,
    val images: Images
)
