/*
 * Wraps a single string field, read from the useProtocol key.
 */
package com.talletia.zmall.api.entity

data class UserProtocolInfo(
    val useProtocol: String,//用户协议
)
