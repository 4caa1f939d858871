package com.talletia.zmall.api.entity

data class MessageTrade(
	var mid: Int,
	var type: String,
	var url_id: String,
    var message_title: String,
    var message_text: String,
    var trade_pic: String,
	var send_time: Long
)
