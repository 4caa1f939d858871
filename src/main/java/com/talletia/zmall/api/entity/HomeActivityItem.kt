package com.talletia.zmall.api.entity

data class HomeActivityItem(
    private val count: Int,
    val list: List<ActivityProductItem>
)
