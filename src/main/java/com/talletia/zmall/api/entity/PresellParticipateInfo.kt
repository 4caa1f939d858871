package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * 预售参与
 */

data class PresellParticipateInfo(
        val mobile: String//手机
) : Serializable
