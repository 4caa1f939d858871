package com.talletia.zmall.api.entity

import java.io.Serializable

data class ConsultUserInfo(
    val u_id: String,
    val u_name: String,
    val u_nick: String,
    val u_phone: String,
    val u_level: String,
    val u_score: String,
    val u_avatar: String
) : Serializable
