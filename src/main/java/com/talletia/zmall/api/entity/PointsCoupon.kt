/*
 * Immutable value record for one coupon: integer id and points, nullable text fields, and two
 * Double money amounts.
 */
package com.talletia.zmall.api.entity

data class PointsCoupon(
  val coupon_id: Int,
  val points: Int,
  val list_image: String?,
  val coupon_name: String?,
  val coupon_desc: String?,
  val limit_money: Double,
  val deduct_money: Double,
  val flex_valid_time: Int
)
