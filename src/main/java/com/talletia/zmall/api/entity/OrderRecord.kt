package com.talletia.zmall.api.entity

/**
 * 售后申请
 * @property pagers 分页
 * @property list ArrayList<OrderItem>
 */
data class OrderRecord (
    val list:ArrayList<OrderItem>,
    /**
     * 总数量
     */
    val pagers:OrderPagers
)
