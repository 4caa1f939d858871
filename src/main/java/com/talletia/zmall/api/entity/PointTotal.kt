/*
 * Holds a user's point figures, with Gson mapping three JSON keys onto renamed properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * count carries expired_point, not a total; time carries expired_time.
 */
data class PointTotal(
    val user_id: Int,
    @SerializedName("point_count") val total: Int,
    @SerializedName("expired_point") val count: Int,
    val modified_time: Any,
    @SerializedName("expired_time") val time: Long
) : Serializable
