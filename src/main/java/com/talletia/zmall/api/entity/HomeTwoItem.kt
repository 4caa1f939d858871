/*
 * Groups a read-only list of HomeTwoListItem entries with an optional wid_bg_color string.
 */
package com.talletia.zmall.api.entity

data class HomeTwoItem(
	val item: List<HomeTwoListItem>,
	val wid_bg_color: String?
)
