/*
 * Holds an end time, limits and IDs; only member_num and total_number are readable from outside.
 */
package com.talletia.zmall.api.entity

data class PinTuanInfo(
    private val end_time: Long,
    private val groups_limit: Int,
    private val item_id: Int,
    val member_num: Int,
    private val pintuan_id: Int,
    val total_number: Int
)
