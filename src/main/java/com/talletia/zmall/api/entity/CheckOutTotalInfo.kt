package com.talletia.zmall.api.entity

/**
 * 计算获取订单优惠
 */
data class CheckOutTotalInfo(
    var total : CheckOutTotal,
    var userPoint : UserPoint
)
