package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class ScratchCardInfo (
    @SerializedName("background_url") val backgroundUrl: String,
    val created_time: Long,
    @SerializedName("modified_time") val modifiedTime: Long,
    val scratchcard_btn_word: String,
    val scratchcard_desc: String,
    val scratchcard_id: Int,
    val scratchcard_joint_limit: Int,
    val scratchcard_name: String,
    val scratchcard_point_num: Int,
    val scratchcard_type: String,
    val scratchcard_word: String,
    val status: String,
    val used_platform: String
)
