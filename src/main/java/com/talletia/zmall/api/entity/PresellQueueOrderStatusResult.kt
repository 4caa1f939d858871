package com.talletia.zmall.api.entity

/**
 * tid names an order only when has_order is 1, and 0 means no order.
 */
data class PresellQueueOrderStatusResult (
        val has_order: Int,//是否有下单 是否存在活动列表 0无 1有
        val tid: String //有下单后订单id
)
