package com.talletia.zmall.api.entity

data class PresellTag(
	var open_sale_end_time: Long,
	var nowtime: Long
)
