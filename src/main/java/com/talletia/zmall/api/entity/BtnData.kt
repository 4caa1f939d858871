package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *  "status": 订单/售后: 状态值
 *  "clickable": "0/1",
 *  "url": String,
 *  "desc": 显示文案
 */
data class BtnData(@SerializedName("status") val state: String, @SerializedName("desc") val text: String?, @SerializedName("clickable") val enable: Int, @SerializedName("url") val link: String?) : Serializable {
}
