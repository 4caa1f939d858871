/*
 * Groups coupon info, a mutable ArrayList of coupon products and a TotalCount pager.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class CouponDetailPage(
    val info: CouponDetails,
    val list: ArrayList<CouponProduct>,
    val pagers: TotalCount):Serializable
