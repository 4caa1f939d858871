/*
 * Holds a token response: access and refresh tokens, expires_in, openid, scope and unionid.
 */
package com.talletia.zmall.api.entity

data class ThirdPartyAuth(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String
)
