package com.talletia.zmall.api.entity

//活动列表
data class HuodongList(
    val list: ArrayList<HomeActivity>,
    val pagers: CustomPage
)
