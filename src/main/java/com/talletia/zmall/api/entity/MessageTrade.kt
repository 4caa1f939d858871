/*
 * Holds one message record; @SerializedName binds snake_case keys such as message_title and
 * send_time to camelCase properties, while mid and type keep their own names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class MessageTrade(
	var mid: Int,
	var type: String,
	@SerializedName("url_id") var urlId: String,
    @SerializedName("message_title") var messageTitle: String,
    @SerializedName("message_text") var messageText: String,
    @SerializedName("trade_pic") var tradePic: String,
	@SerializedName("send_time") var sendTime: Long
)
