package com.talletia.zmall.api.entity

//首页抽奖
data class HomeLottery (
    val lottery_id:Int//抽奖id
)
