/*
 * Holds one scratch-card prize result; SerializedName renames result_id, bonus_type, bonus_desc
 * and img, and only imageUrl is nullable.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class ScratchPrizeInfo(
        @SerializedName("result_id") val resultId: Int,
        @SerializedName("bonus_type") val prizeType: String,
        @SerializedName("bonus_desc") val name: String,
        val scratchcard_id: Int,
        val scratchcard_name: String,
        val status: String,
        val user_id: Int,
        @SerializedName("img") val imageUrl: String?
)
