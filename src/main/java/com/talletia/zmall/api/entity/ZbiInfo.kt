/*
 * One zbi log entry, where zbi is kept as a String, not a number.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, with Gson renaming two snake_case keys.
 */
data class ZbiInfo(
    val zbilog_id: Int,
    val user_id: Int,
    @SerializedName("modified_time") val modifiedTime: Long,
    @SerializedName("behavior_type") val behaviorType: String,
    val behavior: String,
    val zbi: String,
    val remark: String
): Serializable
