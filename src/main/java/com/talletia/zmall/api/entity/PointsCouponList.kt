/*
 * Groups points coupons under one category name, and keeps the category id private.
 */
package com.talletia.zmall.api.entity

data class PointsCouponList(private  val cat_id: Int,
                                val cat_name: String,
                                val item: ArrayList<PointsCoupon>)
