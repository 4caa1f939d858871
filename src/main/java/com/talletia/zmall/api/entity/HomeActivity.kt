package com.talletia.zmall.api.entity

data class HomeActivity(
	var activity_id: Int,
	var end_time: Long,
	var activity_name: String,
	var status: String?,
	var slide_images: String?
)
