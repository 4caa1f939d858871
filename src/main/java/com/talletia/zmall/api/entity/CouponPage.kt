/*
 * Holds one page of cart coupons in an ArrayList plus OrderPagers paging data.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class CouponPage(val list: ArrayList<CartCoupon>, val pagers: OrderPagers): Serializable
