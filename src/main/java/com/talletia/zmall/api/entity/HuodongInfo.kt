/*
 * Groups one activity's details with its product items and paging data.
 */
package com.talletia.zmall.api.entity

data class HuodongInfo(
        val info: HomeActivity,
        val list: List<ActivityProductItem>,
        val pagers: CustomPage
)
