package com.talletia.zmall.api.entity

import java.util.ArrayList

data class CartShopList(
    val shop_id: Int,
    val shop_name: String,
    val shop_type: String,
    val cartCount: CartCount,
    val hasCoupon: Int,
    val nocheckedall: Int,
    val promotion_cartitems: ArrayList<PromotionCartItems>
)
