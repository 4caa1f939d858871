/*
 * Holds one scratch card's data parsed by Gson; annotated properties read the snake_case keys
 * named in their annotations, while unannotated ones match keys by their own names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable permits Java serialization, and data class gives equals, hashCode and copy over all
 * thirteen properties.
 */
data class ScratchCardInfo (
    @SerializedName("background_url") val backgroundUrl: String,
    val created_time: Long,
    @SerializedName("modified_time") val modifiedTime: Long,
    @SerializedName("scratchcard_btn_word") val btnWord: String,
    @SerializedName("scratchcard_desc") val scratchcardDesc: String,
    val scratchcard_id: Int,
    val scratchcard_joint_limit: Int,
    @SerializedName("scratchcard_name") val scratchcardName: String,
    val scratchcard_point_num: Int,
    val scratchcard_type: String,
    val scratchcard_word: String,
    val status: String,
    val used_platform: String
) : Serializable
