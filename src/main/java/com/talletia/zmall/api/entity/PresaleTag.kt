/*
 * Pairs an Int presell flag with PresellInfo; only the info can be reassigned.
 */
package com.talletia.zmall.api.entity

data class PresaleTag(
    val is_item_rel_presell: Int,
    var item_rel_presell_info: PresellInfo
)
