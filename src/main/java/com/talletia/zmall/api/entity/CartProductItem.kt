package com.talletia.zmall.api.entity

data class CartProductItem(
    val nocheckedall: Int,
    var shop_id: Int,
    var shop_name: String,
    val cart_id: Int,
    val obj_type: String,
    val item_id: Int,
    val sku_id: Int,
    val user_id: Int,
    //判断优惠和购物车带来的选中
    val selected_promotion: Int,
    val cat_id: Int,
    val sub_stock: String,
    val spec_info: String,
    val bn: String,
    val dlyteml_id: Int,
    val store: Int,
    val limit: Int,
    val status: String,
    val price: CartGoodsPrice,
    val quantity: Int,
    val title: String,
    val image_default_id: String,
    val weight: Double,
    val valid: Boolean,
    //是否被选中
    val is_checked: Int,
    val promotions: Any,
    val activityinfo: Any,
    val serviceSkus: ArrayList<ServiceInfo>,
    val promotiontags: ArrayList<PromotionTagInfo>,
    val gifts: ArrayList<ProductGift>
)
