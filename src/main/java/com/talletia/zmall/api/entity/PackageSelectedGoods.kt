/*
 * Holds a package SKU's limit, store and package price read from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PackageSelectedGoods constructor(
    @SerializedName("sku_id") val skuId: Int,
    val limit: Int,
    val store: Int,
    @SerializedName("package_price") val packagePrice: Double
)
