package com.talletia.zmall.api.entity

import java.io.Serializable

data class UserPresellParticipateInfo(var participate_status: Int, var mobile: String?) : Serializable {

}
