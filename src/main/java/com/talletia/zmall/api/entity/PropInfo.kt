/*
 * Holds one property's name, value and images from JSON; prop_id keeps its raw JSON name.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PropInfo constructor(
        var prop_id: Int,
        @SerializedName("prop_name") var propName: String,
        @SerializedName("prop_value") var propValue: String,
        @SerializedName("nature_image") var natureImage: String,
        @SerializedName("local_image") val localImage: Int
)
