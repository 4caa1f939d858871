/*
 * Describes a package: its name, grade and tag text, old and cut totals, and the PackageSellItem
 * list.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class PackageSell(
    val package_id: Int,
    val package_name: String,
    val valid_grade: String,
    val promotion_tag: String,
    val old_total_price: Double,
    val cut_total_price: Double,
    val items: ArrayList<PackageSellItem>
)
