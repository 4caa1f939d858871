/*
 * Records a user's presell participation status code and an optional mobile number.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserPresellParticipateInfo(@SerializedName("participate_status") var participateStatus: Int, var mobile: String?) : Serializable {

}
