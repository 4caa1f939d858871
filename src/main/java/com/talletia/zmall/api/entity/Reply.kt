/*
 * Holds one reply's text, an optional picture and its modification time.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * contentPic is nullable and is read from the content_pic key.
 */
data class Reply(
        val content: String,
        @SerializedName("content_pic") val contentPic: String?,
        @SerializedName("modified_time") val modifiedTime: Long) : Serializable
