/*
 * Holds theme colors, a flag and background strings; only the two color fields may be null.
 */
package com.talletia.zmall.api.entity

data class HomeTheme(
	var start_color: String?,
	var end_color: String?,
	var is_use_color: Int,
	var nav_bg: String,
	var header_bg: String,
	var style_type: String
)
