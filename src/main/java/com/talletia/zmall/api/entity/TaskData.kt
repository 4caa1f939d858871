package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class TaskData(var page_type: Int,
					var page_ids: ArrayList<String>,
					var total_num: Int,
					var complete_num: Int,
					private var reward_per_task: Int,
					private var browse_duration: Int,
					var link: String): Serializable
