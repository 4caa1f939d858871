/*
 * Describes one shop's block in a cart response: the shop, its line items, the totals in
 * cartCount, the shipping choice, the coupons on offer and the coupon in use.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Fields without SerializedName take their JSON key from the property name as written, so renaming
 * couponlist, ziti or presellInfo changes what Gson reads. serviceSkuId is the only nullable
 * field.
 */
data class ResultCartData(@SerializedName("shop_id") var shopId: Int,
                          @SerializedName("shop_name") var shopName: String,
                          private var shop_type: String,
                          var cartCount: ResultCartCount,
                          private var hb_fq_num: Int,
                          private var totalItem: Int,
                          var items: ArrayList<CartDataItem>,
                          var shipping: Shipping,
                          var ziti: Boolean,
                          @SerializedName("service_skuId") val serviceSkuId:Int?,
                          var couponlist: ArrayList<CartCoupon>,
                          @SerializedName("coupon_used") var couponUsed: CartCoupon,
						  var presellInfo:CheckOutPresellInfo): Serializable
