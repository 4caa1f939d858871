/*
 * Holds five presell state strings, p0 through p4, in positional order.
 */
package com.talletia.zmall.api.entity

data class PresellState(
        val p0: String,
        val p1: String,
        val p2: String,
        val p3: String,
        val p4: String
)
