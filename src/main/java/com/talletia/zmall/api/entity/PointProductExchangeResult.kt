/*
 * Holds the tid string returned by a point product exchange.
 */
package com.talletia.zmall.api.entity

data class PointProductExchangeResult(
    val tid: String
)
