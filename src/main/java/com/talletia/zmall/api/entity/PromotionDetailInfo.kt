/*
 * Describes one promotion with its timing, image, status and display texts. Gson renames several
 * keys: title, subtitle and listTitle come from promotion_name, promotion_desc and promotion_tag.
 * startTime and endTime come from start_time and end_time as Long values.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PromotionDetailInfo(
    val check_status: String,
    val created_time: Long,
    @SerializedName("end_time") val endTime: Long,
    val promotion_ad_img: String,
    @SerializedName("promotion_desc") val subtitle: String,
    val promotion_id: Int,
    @SerializedName("promotion_name") val title: String,
    @SerializedName("promotion_tag") val listTitle: String,
    val promotion_type: String,
    val rel_promotion_id: Int,
    val shop_id: Int,
    @SerializedName("start_time") val startTime: Long,
    val used_platform: String,
    val valid: Boolean
)
