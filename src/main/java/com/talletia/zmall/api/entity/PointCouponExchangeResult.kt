/*
 * Carries the single coupon code string returned by a points exchange.
 */
package com.talletia.zmall.api.entity

data class PointCouponExchangeResult(
    val coupon_code: String //优惠券编码
)
