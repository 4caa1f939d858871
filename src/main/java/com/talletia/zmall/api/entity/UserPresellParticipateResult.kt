package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Wraps the presell participation info read from key participate_info, which may be null.
 */
data class UserPresellParticipateResult(@SerializedName("participate_info") var participateInfo: UserPresellParticipateInfo?) : Serializable {

}
