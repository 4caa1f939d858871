/*
 * Combines consult user info with an isLogin flag stored as Int, not Boolean.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ConsultBaseInfo(val userinfo: ConsultUserInfo, val isLogin: Int):Serializable
