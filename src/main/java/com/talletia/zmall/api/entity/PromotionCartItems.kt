package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * promotion is typed Any because it may be null, and cartitemlist maps to cartItemList.
 */
data class PromotionCartItems(
    val promotion: Any,//	 	可能为空	 		优惠活动信息
    val discount_price: Double,//	 	不能为空	 		满足优惠金额
    @SerializedName("cartitemlist") val cartItemList: ArrayList<CartProductItem>//	 	不能为空	 		满足此优惠的购买的商品信息

)
