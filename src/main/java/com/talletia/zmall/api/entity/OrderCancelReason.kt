/*
 * Holds the list of reason strings offered for cancelling an order.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class OrderCancelReason(
    val list: ArrayList<String>
)
