/*
 * SerializedName maps the JSON key list onto products, while count stays private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class HomeActivityItem(
    private val count: Int,
    @SerializedName("list") val products: List<ActivityProductItem>
)
