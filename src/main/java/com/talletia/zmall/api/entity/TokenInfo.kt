package com.talletia.zmall.api.entity

data class TokenInfo(
    val accessToken:String,
    val user_id:Long
)
