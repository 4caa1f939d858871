/*
 * Describes one search hit; SerializedName maps keys such as item_id and staff_price onto
 * camelCase properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * gift and promotion are private and typed Any, so no structure is fixed for them; price and
 * staffPrice are Double while presellPrice stays a String.
 */
data class SearchResultItem(
    @SerializedName("item_id") val itemId: Int,
    val title: String,
    private val sub_title: String,
    @SerializedName("image_default_id") val imageDefaultId: String,
    val price: Double,
    @SerializedName("presell_price") val presellPrice: String,
    private val mkt_price: String,
    @SerializedName("staff_price") val staffPrice: Double,
    private val sold_quantity: Int,
    val tag: ArrayList<String>,
    private val gift: Any,
    private val promotion: Any
)
