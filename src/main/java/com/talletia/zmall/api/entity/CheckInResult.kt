/*
 * Result of a check-in call; its three fields are all private.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckInResult(private val point: Int,
                    private val checkin_days: Int,
                    private val status: String) : Serializable {
}
