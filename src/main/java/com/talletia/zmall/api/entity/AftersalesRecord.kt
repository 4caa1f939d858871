/*
 * Holds one page of aftersales details together with its pager information.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class AftersalesRecord(
    val list: ArrayList<AftersalesDetails>,
    val pagers: AftersalesPagers
)
