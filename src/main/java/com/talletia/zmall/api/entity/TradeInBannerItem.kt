package com.talletia.zmall.api.entity

/**
 * description         描述
 * image               图片地址
 * item_id              编号
 * linktarget           链接地址
 * order_sort           排序
 */

data class TradeInBannerItem (
        val description: String,
        val image: String,
        val item_id: Int,
        val linktarget: String,
        val order_sort: Int
)
