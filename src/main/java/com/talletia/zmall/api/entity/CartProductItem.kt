/*
 * Holds one shopping-cart line as Gson decodes it from JSON. Keys marked with @SerializedName fill
 * camel-case properties, and every other property name must match its JSON key exactly.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Selection flags such as is_checked and selected_promotion arrive as integers, not booleans.
 * promotions and activityinfo are typed Any, so Gson fills them with generic maps, lists or
 * primitives. Only shopId and shopName can be reassigned.
 */
data class CartProductItem(
    val nocheckedall: Int,
    @SerializedName("shop_id") var shopId: Int,
    @SerializedName("shop_name") var shopName: String,
    @SerializedName("cart_id") val cartId: Int,
    val obj_type: String,
    @SerializedName("item_id") val itemId: Int,
    val sku_id: Int,
    val user_id: Int,
    //判断优惠和购物车带来的选中
    @SerializedName("selected_promotion") val selectedPromotion: Int,
    val cat_id: Int,
    val sub_stock: String,
    @SerializedName("spec_info") val specInfo: String,
    val bn: String,
    val dlyteml_id: Int,
    val store: Int,
    val limit: Int,
    val status: String,
    val price: CartGoodsPrice,
    val quantity: Int,
    val title: String,
    @SerializedName("image_default_id") val imageDefaultId: String,
    val weight: Double,
    val valid: Boolean,
    //是否被选中
    @SerializedName("is_checked") val isChecked: Int,
    val promotions: Any,
    val activityinfo: Any,
    val serviceSkus: ArrayList<ServiceInfo>,
    val promotiontags: ArrayList<PromotionTagInfo>,
    val gifts: ArrayList<ProductGift>
)
