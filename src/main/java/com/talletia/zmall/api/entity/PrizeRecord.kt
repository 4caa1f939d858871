package com.talletia.zmall.api.entity

import java.io.Serializable

data class PrizeRecord(
    val prize_from: String,
    val result_id: Int,
    val bonus_type: String,
    val bonus_desc: String,
    val img: String,
    val receiver_name: String?,
    val receiver_area: String?,
    val receiver_zip: String?,
    val receiver_phone: String?,
    val addr: String?,
    val is_delivery: Int
) : Serializable
