/*
 * Bundles an order, its after-sales reason strings and untyped logistics data for Java
 * serialization.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class AftersalesInfo(val orderInfo: Order, val reason: ArrayList<String>, private val logistics: Any) : Serializable {
}
