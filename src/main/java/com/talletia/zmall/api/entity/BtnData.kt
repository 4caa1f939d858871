package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 *  "status": 订单/售后: 状态值
 *  "clickable": "0/1",
 *  "url": String,
 *  "desc": 显示文案
 */
data class BtnData(val status: String, val desc: String?, val clickable: Int, val url: String?) : Serializable {
}
