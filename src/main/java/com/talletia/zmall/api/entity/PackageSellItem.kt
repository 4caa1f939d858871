/*
 * itemId and imageDefaultId take their JSON keys from the annotations, and the other fields use
 * their property names as keys.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PackageSellItem(
    @SerializedName("item_id") val itemId: Int,
    val title: String,
    @SerializedName("image_default_id") val imageDefaultId: String,
    val package_price: Double,
    val price: Double,
    val store: Int
)
