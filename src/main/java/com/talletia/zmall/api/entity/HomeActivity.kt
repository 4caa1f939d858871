/*
 * Describes one activity; Gson's @SerializedName binds snake_case keys such as activity_id to
 * camelCase properties, and status and slideImages may be null.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class HomeActivity(
	@SerializedName("activity_id") var activityId: Int,
	@SerializedName("end_time") var endTime: Long,
	@SerializedName("activity_name") var activityName: String,
	var status: String?,
	@SerializedName("slide_images") var slideImages: String?
)
