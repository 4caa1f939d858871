/*
 * Lottery9Grid settings parsed by Gson: the bonusInfo and prizeInfo lists, descriptive text,
 * integer limits and counts, and a Long modifiedTime.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Lottery9Grid(
    @SerializedName("bonus_info") val bonusInfo: ArrayList<Lottery9GridBonus>,
    val background_url: String?,
    @SerializedName("lottery_desc") val lotteryDesc: String,
    val lottery_id: Int,
    @SerializedName("lottery_joint_limit") val lotteryJointLimit: Int,
    val lottery_name: String,
    @SerializedName("lottery_point_num") val lotteryPointNum: Int,
    val display_type: Int,
    @SerializedName("lottery_type") val lotteryType: String,
    @SerializedName("modified_time") val modifiedTime: Long,
    val loginName: String,
    val notice: String?,
    @SerializedName("prize_info") val prizeInfo: ArrayList<Lottery9GridPrizes>
) : Serializable
