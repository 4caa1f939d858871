/*
 * Models a SKU that can be bought with points, read by Gson, where several JSON keys map to
 * renamed properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PointsProductSkuItem(
        @SerializedName("sku_id") var skuId: Int,
        @SerializedName("title") var name: String,
        @SerializedName("price") var marketPrice: Double,
        @SerializedName("spec_info") var spec: String,
        @SerializedName("image_default_id") var image: String,
        var points: Int,
        @SerializedName("money") var price: Double,
        @SerializedName("is_default") var defaultFlag: Int,
        @SerializedName("store") var stock: Int
)
