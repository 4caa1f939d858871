package com.talletia.zmall.api.entity

data class NubiaOrder(
	var order_index: Int,
	var order_sn: String,
	var consignee: String,
	var mobile: String,
	var region_name: String,
	var address: String,
	var order_status: String,
	var payment_name: String,
	var add_time: Long,
	var order_products: ArrayList<NubiaOrderProduct>
)
