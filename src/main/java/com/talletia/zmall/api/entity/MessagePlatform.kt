/*
 * Holds one platform message; SerializedName maps five snake_case keys (url_id, message_title,
 * message_text, message_pic, send_time) onto camelCase properties, while mid, type, shop_name and
 * valid keep their key names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * sendTime is a Long, so large numeric time values fit without overflow.
 */
data class MessagePlatform(
                           //消息id
                           val mid: Int,
                           //消息类别
                           val type: String,
                           //消息店铺名称
                           val shop_name: String,
                           //跳转类型
                           @SerializedName("url_id") val urlId: String,
                           //标题
                           @SerializedName("message_title") val messageTitle: String,
                           //内容
                           @SerializedName("message_text") val messageText: String,
                           //图片
                           @SerializedName("message_pic") val messagePic: String,
                           //时间long
                           @SerializedName("send_time") val sendTime: Long,
                           val valid: Int
)
