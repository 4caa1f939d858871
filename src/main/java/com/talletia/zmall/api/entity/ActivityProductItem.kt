package com.talletia.zmall.api.entity

data class ActivityProductItem(
    val activity_tag: String,
    val end_time: Long,
    val item_default_image: String,
    val item_id: Int,
    val activity_id: Int,
    val activity_price: Double,
    val title: String,
    val price: Double,
    val sub_title: String?,
    var isEnd: Boolean
)
