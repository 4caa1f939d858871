package com.talletia.zmall.api.entity

data class PointTotal(
    val user_id: Int,
    val point_count: Int,
    val expired_point: Int,
    val modified_time: Any,
    val expired_time: Long
)
