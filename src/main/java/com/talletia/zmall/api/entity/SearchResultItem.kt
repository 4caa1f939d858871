package com.talletia.zmall.api.entity

import java.util.ArrayList

data class SearchResultItem(
    val item_id: Int,
    val title: String,
    private val sub_title: String,
    val image_default_id: String,
    val price: Double,
    val presell_price: String,
    private val mkt_price: String,
    val staff_price: Double,
    private val sold_quantity: Int,
    val tag: ArrayList<String>,
    private val gift: Any,
    private val promotion: Any
)
