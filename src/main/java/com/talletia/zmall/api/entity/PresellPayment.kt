/*
 * Holds the tid list for a presell payment; tid is a mutable var.
 */
package com.talletia.zmall.api.entity

data class PresellPayment(
        var tid: ArrayList<String>
)
