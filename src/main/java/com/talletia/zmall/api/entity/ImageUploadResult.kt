/*
 * An upload result whose snake_case properties match their JSON keys directly, without
 * @SerializedName.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ImageUploadResult(
    val image_id: String,
    val t_url: String,
    val url: String
) : Serializable
