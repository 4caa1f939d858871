package com.talletia.zmall.api.util

/**
 * 定金预售排队状态
 */
enum class PresellQueueStatus(val value: String) {
    /**
     * 免排队,可付尾款，可去下单
     */
    CHECKOUT_WAITTING("checkout_waitting"),

    /**
     * 预下单中(预下单排队中，未获得预购资格)
     */
    ORDER_WAITTING("order_waitting"),

    /**
     *可去下单(下单排队中，获得预购资格)
     */
    TO_ORDER("to_order"),

    /**
     *预下单排队已结束，不可下单
     */
    ORDER_FINISHED("order_finished"),

    /**
     * 下单已结束(完成预购)
     */
    SUCCESS("success"),
}
