/*
 * Pairs a detail image string with start and end times, both stored as Long values.
 */
package com.talletia.zmall.api.entity

data class DirectedTag(
	var detail_img: String,
	var start_time: Long,
	var end_time: Long
)
