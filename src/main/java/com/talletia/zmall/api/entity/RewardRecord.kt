/*
 * Ties a CommodityItem to a creation time, a tid, and orderType and zbisType values, each with a
 * CN counterpart.
 */
package com.talletia.zmall.api.entity

data class RewardRecord(
    val commodity: CommodityItem,
    val createTime: Long,
    val orderType: String,
    val orderTypeCN: String,
    val zbisType: String,
    val zbisTypeCN: String,
    val tid: String
)
