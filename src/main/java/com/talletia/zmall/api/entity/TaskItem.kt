package com.talletia.zmall.api.entity

import java.io.Serializable

data class TaskItem(var title: String?,
					var subtitle: String?,
					var icon: String?,
					var btn: BtnData,
					var task_type: Int,
					var task_id: String,
					var task_data: TaskData) : Serializable
