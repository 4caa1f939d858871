package com.talletia.zmall.api.entity

import java.io.Serializable

data class ImageCode(
    val base64Image: String,
    val sess_id: String
) : Serializable
