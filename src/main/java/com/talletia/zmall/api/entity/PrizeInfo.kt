/*
 * Holds a prize's display and lottery fields as private values; only id is readable from outside.
 */
package com.talletia.zmall.api.entity

data class PrizeInfo(
    private val bonus_type: String,
    private val color: String,
    private val hongbaomoney: String,
    val id: Int,
    private val lottery_id: String,
    private val lottery_joint_limit: Int,
    private val num: String
)
