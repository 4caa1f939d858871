/*
 * Gives the parameters of one task: the page type and ids to visit, the required and completed
 * counts, and a link.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The Kotlin names differ from the JSON keys, so match server fields by the SerializedName values.
 * reward_per_task and browse_duration cannot be read outside the class.
 */
data class TaskData(@SerializedName("page_type") var targetType: Int,
					@SerializedName("page_ids") var targetIds: ArrayList<String>,
					@SerializedName("total_num") var totalCount: Int,
					@SerializedName("complete_num") var completedCount: Int,
					private var reward_per_task: Int,
					private var browse_duration: Int,
					var link: String): Serializable
