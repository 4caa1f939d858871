/*
 * Gson maps the JSON keys imageUrl_1 and imageUrl_2 onto front and back.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class Images (
    @SerializedName("imageUrl_1") val front: String,
    @SerializedName("imageUrl_2") val back: String
)
