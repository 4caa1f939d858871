package com.talletia.zmall.api.entity

data class OrderCancelHistory(
    val behavior: String, //状态码
    val log_id: Int, //日志id
    val log_text: String, //日志摘要
    val log_time: Long, //操作时间
    val op_id: Int, //操作人id
    val op_role: String, //操作角色
    val op_name: Any,
    val rel_id: Int //相关单据id
)
