package com.talletia.zmall.api.entity

import java.io.Serializable

data class Lottery9Grid(
    val bonus_info: ArrayList<Lottery9GridBonus>,
    val background_url: String?,
    val lottery_desc: String,
    val lottery_id: Int,
    val lottery_joint_limit: Int,
    val lottery_name: String,
    val lottery_point_num: Int,
    val display_type: Int,
    val lottery_type: String,
    val modified_time: Long,
    val loginName: String,
    val notice: String?,
    val prize_info: ArrayList<Lottery9GridPrizes>
) : Serializable
