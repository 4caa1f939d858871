/*
 * Check-in state parsed from JSON: a show flag, whether the user has checked in, the day count,
 * and per-day items.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckInList(val isShow: Int, @SerializedName("checkin_status") val checkinStatus: Boolean, @SerializedName("checkin_days") val checkinDays: Int, val checkList: ArrayList<CheckItem>) : Serializable {
}
