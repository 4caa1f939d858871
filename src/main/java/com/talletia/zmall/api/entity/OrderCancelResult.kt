/*
 * Wraps the JSON result of cancelling an order.
 */
package com.talletia.zmall.api.entity

/**
 * The tid key holds a nested object.
 */
data class OrderCancelResult(
    val tid: OrderCancelInfo
)
