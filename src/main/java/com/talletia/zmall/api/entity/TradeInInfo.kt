/*
 * Groups banner items, a description and product items, with both lists as mutable ArrayLists.
 */
package com.talletia.zmall.api.entity

data class TradeInInfo(
	var banners: ArrayList<TradeInBannerItem>,
	var description: String,
	var products: ArrayList<TradeInProductItem>
)
