package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class ResultCartData(var shop_id: Int,
                          var shop_name: String,
                          private var shop_type: String,
                          var cartCount: ResultCartCount,
                          private var hb_fq_num: Int,
                          private var totalItem: Int,
                          var items: ArrayList<CartDataItem>,
                          var shipping: Shipping,
                          var ziti: Boolean,
                          var service_skuId:Int?,
                          var couponlist: ArrayList<CartCoupon>,
                          var coupon_used: CartCoupon,
						  var presellInfo:CheckOutPresellInfo): Serializable
