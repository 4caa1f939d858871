/*
 * Describes one product that a coupon can be used on, as parsed from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PointCouponCanUseProduct(
    val coupon_id: Int,
    @SerializedName("item_id") val itemId: Int,
    val sku_ids: String,//空
    val shop_id: Int,
    val leaf_cat_id: Int,
    val title: String,
    @SerializedName("image_default_id") val imageDefaultId: String,
    val price: Double,
    val promotion_tag: String,
    val canuse_start_time: Long,
    val canuse_end_time: Long,
    val status: Int,//0-现金购买，1-积分兑换
)
