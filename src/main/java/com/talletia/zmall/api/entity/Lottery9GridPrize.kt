/*
 * One prize record: a PrizeInfo together with its bonus_type, lottery fields and user_id.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class Lottery9GridPrize(
    val prizeInfo: PrizeInfo,
    val bonus_type: String,
    val lottery_id: Int,
    val lottery_name: String,
    val user_id: Int
) : Serializable
