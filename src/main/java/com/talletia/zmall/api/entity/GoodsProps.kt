package com.talletia.zmall.api.entity

/**
 * 商品属性值
 */
data class GoodsProps(
    val prop_id: Int,
    val prop_value: String,
    val prop_name: String,
    val prop_value_id: Int
)
