/*
 * Holds a nullable status and an integer read from the res_sec key.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskResult(
    var status: String?,
    @SerializedName("res_sec") var resSec: Int
) : Serializable {

}
