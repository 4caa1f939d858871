package com.talletia.zmall.api.entity

import java.io.Serializable

data class UserPresellParticipateResult(var participate_info: UserPresellParticipateInfo?) : Serializable {

}
