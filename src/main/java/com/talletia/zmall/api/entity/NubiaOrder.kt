/*
 * Holds one order with recipient, address, status, payment name and add time; @SerializedName
 * binds keys such as order_sn and order_products to camelCase properties, and the products sit in
 * a mutable ArrayList.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class NubiaOrder(
	@SerializedName("order_index") var orderIndex: Int,
	@SerializedName("order_sn") var orderSn: String,
	var consignee: String,
	var mobile: String,
	@SerializedName("region_name") var regionName: String,
	var address: String,
	@SerializedName("order_status") var orderStatus: String,
	@SerializedName("payment_name") var paymentName: String,
	@SerializedName("add_time") var addTime: Long,
	@SerializedName("order_products") var orderProducts: ArrayList<NubiaOrderProduct>
)
