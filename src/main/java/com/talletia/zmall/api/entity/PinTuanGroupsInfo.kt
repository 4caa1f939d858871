/*
 * Holds a group's creator id, end time, id, member count and members keyed by Int.
 */
package com.talletia.zmall.api.entity

data class PinTuanGroupsInfo(
	var creater_id: Int,
	var end_time: Long,
	var group_id: String,
	var member_info: Map<Int, PinTuanMemeberInfo>,
	var member_num: Int
)
