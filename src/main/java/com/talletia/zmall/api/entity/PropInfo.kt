package com.talletia.zmall.api.entity

data class PropInfo constructor(
        var prop_id: Int,
        var prop_name: String,
        var prop_value: String,
        var nature_image: String,
        val local_image: Int
)
