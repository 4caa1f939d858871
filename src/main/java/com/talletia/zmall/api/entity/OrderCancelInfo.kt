/*
 * Holds only the tid string of a cancelled order.
 */
package com.talletia.zmall.api.entity

data class OrderCancelInfo(
    val tid:String
)
