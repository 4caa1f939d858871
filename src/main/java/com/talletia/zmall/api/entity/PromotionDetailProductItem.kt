/*
 * Holds one product listed in a promotion's detail, decoded from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * mktPrice comes from mkt_price. Other snake-case names match their keys directly.
 */
data class PromotionDetailProductItem(
    @SerializedName("image_default_id") val imageDefaultId: String,
    val item_id: Int,
    @SerializedName("mkt_price") val mktPrice: Double,
    val price: Double,
    val shop_id: Int,
    val sub_title: String,
    val title: String
)
