/*
 * Describes one cart line: its price, quantity, title and image, plus nested lists of promotion
 * tags, service SKUs, gifts and SKU options.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only some properties are public. The private ones, such as cart_id and is_checked, are still set
 * by Gson under their field names and still count in equals, hashCode and toString.
 */
data class CartDataItem(
    private val cart_id: Int,
    @SerializedName("obj_type") val objType: String,
    private val item_id: Int,
    private val sku_id: Int,
    private val user_id: Int,
    private val selected_promotion: String,
    private val cat_id: Int,
    private val sub_stock: String,
    @SerializedName("spec_info") val specInfo: String,
    private val bn: String,
    private val dlytmp1_id: Int,
    private val store: Int,
    private val limit: Int,
    private val status: String,
    val price: CartDataItemPrice,
    val quantity: Int,
    val title: String,
    @SerializedName("image_default_id") val imageDefaultId: String,
    private val weight: Double,
    private val valid: Boolean,
    private val is_checked: Int,
    val promotions: ArrayList<PromotionTagInfo>,
    val serviceSkus: ArrayList<ServiceInfo>,
    val gift: ArrayList<ProductGift>,
    val skuList: ArrayList<SkuItem>,
    val noPointsDeduction: Int
) : Serializable {
}
