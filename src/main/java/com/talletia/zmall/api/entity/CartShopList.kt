/*
 * Holds one shop's section of a cart parsed by Gson, with its counts and promotion cart items.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Properties without SerializedName use their own names as JSON keys.
 */
data class CartShopList(
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("shop_name") val shopName: String,
    val shop_type: String,
    val cartCount: CartCount,
    val hasCoupon: Int,
    val nocheckedall: Int,
    @SerializedName("promotion_cartitems") val promotionCartitems: ArrayList<PromotionCartItems>
)
