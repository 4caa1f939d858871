/*
 * A single user feedback record parsed by Gson, where keys such as fid and suggestion are renamed
 * onto differently named properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * createdTime is read from the modified_time key, and contentPic and orderNumber may be null when
 * those keys are absent.
 */
data class Feedback(
    @SerializedName("fid") val id: Int,
    val status: String,
    val mobile: String,
    @SerializedName("suggestion") val content: String,
    @SerializedName("suggestion_pic") val contentPic: String?,
    @SerializedName("modified_time") val createdTime: Long,
    @SerializedName("status_name") val statusName: String,
    @SerializedName("order_number") val orderNumber: String?
) : Serializable
