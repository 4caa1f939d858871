package com.talletia.zmall.api.entity

data class HomeFlashShopping(
    val activity: HomeActivity,
    val activity_item: HomeActivityItem
)
