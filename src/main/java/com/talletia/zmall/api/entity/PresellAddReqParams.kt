/*
 * Groups six values: four Int ids plus the accessToken and mobile strings.
 */
package com.talletia.zmall.api.entity

data class PresellAddReqParams(
    val presell_id: Int,
    val sku_id: Int,
    val item_id: Int,
    val shop_id: Int,
    val accessToken: String,
    val mobile: String
)
