/*
 * Describes one promotion and its tag text, as parsed from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only promotionName and promotionTag are renamed from snake_case keys. is_staff_promotion must
 * arrive as a JSON boolean.
 */
data class PromotionTagInfo(
    val promotion_id: Int,
    val rel_promotion_id: Int,
    @SerializedName("promotion_name") val promotionName: String,
    @SerializedName("promotion_tag") val promotionTag: String,
    val join_limit: Int,
    val is_staff_promotion:Boolean,
    val start_time: Long,
    val end_time: Long,
    val valid_grade: String
) : Serializable
