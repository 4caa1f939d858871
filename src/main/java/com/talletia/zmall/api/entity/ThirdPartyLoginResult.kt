package com.talletia.zmall.api.entity

/**
 * 第三方登录结果
 */
data class ThirdPartyLoginResult(
        val binded: Int,
        val userinfo: String,
        val accessToken: String
)
