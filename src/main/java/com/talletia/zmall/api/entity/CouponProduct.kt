/*
 * Models one coupon product entry for Gson; two keys are renamed via SerializedName and the rest
 * keep their raw JSON names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class CouponProduct(
    val coupon_id: Int,
    val canuse_start_time: Long,
    val canuse_end_time: Long,
    @SerializedName("image_default_id") val imageDefaultId: String,
    @SerializedName("item_id") val itemId: Int,
    val price: String,
    val promotion_tag: String,
    val shop_id: Int,
    val sku_ids: String,
    val status: Int,
    val title: String
)
