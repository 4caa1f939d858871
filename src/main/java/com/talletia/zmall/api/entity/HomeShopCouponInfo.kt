/*
 * Wraps a list of HomeShopCouponItem entries under a single data field.
 */
package com.talletia.zmall.api.entity

data class HomeShopCouponInfo(
    val data: List<HomeShopCouponItem>
)
