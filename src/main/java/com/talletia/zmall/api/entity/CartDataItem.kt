package com.talletia.zmall.api.entity

import java.io.Serializable

data class CartDataItem(
    private val cart_id: Int,
    val obj_type: String,
    private val item_id: Int,
    private val sku_id: Int,
    private val user_id: Int,
    private val selected_promotion: String,
    private val cat_id: Int,
    private val sub_stock: String,
    val spec_info: String,
    private val bn: String,
    private val dlytmp1_id: Int,
    private val store: Int,
    private val limit: Int,
    private val status: String,
    val price: CartDataItemPrice,
    val quantity: Int,
    val title: String,
    val image_default_id: String,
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
