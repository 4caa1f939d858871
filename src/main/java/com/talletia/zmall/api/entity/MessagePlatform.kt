package com.talletia.zmall.api.entity

data class MessagePlatform(
                           //消息id
                           val mid: Int,
                           //消息类别
                           val type: String,
                           //消息店铺名称
                           val shop_name: String,
                           //跳转类型
                           val url_id: String,
                           //标题
                           val message_title: String,
                           //内容
                           val message_text: String,
                           //图片
                           val message_pic: String,
                           //时间long
                           val send_time: Long,
                           val valid: Int
)
