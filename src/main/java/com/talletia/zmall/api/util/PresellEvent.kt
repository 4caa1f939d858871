package com.talletia.zmall.api.util

/**
 * 定金预售事件
 */
enum class PresellEvent(val value: String) {

    /**
     * 支付定金
     */
    DEPOSIT_PAY("deposit_pay"),

    /**
     * 支付尾款
     */
    BALANCE_PAY("balance_pay"),

    /**
     * 未付定金
     */
    NOT_DEPOSIT_PAY("not_deposit_pay"),
}
