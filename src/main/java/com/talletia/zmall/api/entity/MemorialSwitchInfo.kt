package com.talletia.zmall.api.entity

import java.io.Serializable

//判断是否要显示今日纪念日提示
data class MemorialSwitchInfo(
    val is_show: Int
) : Serializable
