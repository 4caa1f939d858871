/*
 * Describes one task entry: an optional title, subtitle and icon, plus a button, a type, an id and
 * its TaskData parameters.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TaskItem(var title: String?,
					var subtitle: String?,
					var icon: String?,
					var btn: BtnData,
					@SerializedName("task_type") var taskType: Int,
					@SerializedName("task_id") var taskId: String,
					@SerializedName("task_data") var taskData: TaskData) : Serializable
