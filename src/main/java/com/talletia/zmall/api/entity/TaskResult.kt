package com.talletia.zmall.api.entity

import java.io.Serializable

data class TaskResult(
    var status: String?,
    var res_sec: Int
) : Serializable {

}
