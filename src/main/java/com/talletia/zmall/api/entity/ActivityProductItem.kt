/*
 * Holds one activity product parsed by Gson. SerializedName maps its snake_case JSON keys onto
 * camelCase properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * isEnd is the only property that can change after parsing, and subTitle is the only one that may
 * be null.
 */
data class ActivityProductItem(
    @SerializedName("activity_tag") val activityTag: String,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("item_default_image") val itemDefaultImage: String,
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("activity_id") val activityId: Int,
    @SerializedName("activity_price") val activityPrice: Double,
    val title: String,
    val price: Double,
    @SerializedName("sub_title") val subTitle: String?,
    var isEnd: Boolean
)
