package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//判断是否要显示今日纪念日提示
data class MemorialSwitchInfo(
    @SerializedName("is_show") val isShow: Int
) : Serializable
