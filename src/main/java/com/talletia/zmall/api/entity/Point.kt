/*
 * Describes one points-log entry parsed from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * modifiedTime and behaviorType come from snake_case keys, while the other properties, including
 * expiration_time, match their keys exactly.
 */
data class Point(
    val pointlog_id: Int,
    val user_id: Int,
    @SerializedName("modified_time") val modifiedTime: Long,
    @SerializedName("behavior_type") val behaviorType: String,
    val behavior: String,
    val point: Int,
    val remark: String,
    val expiration_time: Long
) : Serializable
