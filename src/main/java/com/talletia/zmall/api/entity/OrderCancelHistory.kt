/*
 * One order log entry; SerializedName maps snake_case JSON keys to camelCase properties for Gson.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * opName is typed Any, so its runtime type must be checked before use.
 */
data class OrderCancelHistory(
    val behavior: String, //状态码
    @SerializedName("log_id") val logId: Int, //日志id
    @SerializedName("log_text") val logText: String, //日志摘要
    @SerializedName("log_time") val logTime: Long, //操作时间
    @SerializedName("op_id") val opId: Int, //操作人id
    @SerializedName("op_role") val opRole: String, //操作角色
    @SerializedName("op_name") val opName: Any,
    @SerializedName("rel_id") val relId: Int //相关单据id
)
