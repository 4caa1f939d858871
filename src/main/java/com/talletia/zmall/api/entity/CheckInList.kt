package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckInList(val isShow: Int, val checkin_status: Boolean, val checkin_days: Int, val checkList: ArrayList<CheckItem>) : Serializable {
}
