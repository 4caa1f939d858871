/*
 * Pairs the base64Image string with the sessId read from the sess_id key.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageCode(
    val base64Image: String,
    @SerializedName("sess_id") val sessId: String
) : Serializable
