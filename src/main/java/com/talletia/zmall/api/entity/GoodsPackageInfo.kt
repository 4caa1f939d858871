/*
 * No field carries a SerializedName annotation, so each JSON key must equal its property name.
 */
package com.talletia.zmall.api.entity

/**
 * Prices are Double values, and item holds the package's PackageInfoItem entries.
 */
data class GoodsPackageInfo(
    val free_postage: Int,
    val item: ArrayList<PackageInfoItem>,
    val package_desc: String,
    val package_id: Int,
    val package_name: String,
    val package_total_price: Double,
    val promotion_tag: String,
    val reason: String,
    val shop_id: Int,
    val total_old_price: Double,
    val total_package_price: Double,
    val valid: Boolean,
    val valid_grade: String
)
