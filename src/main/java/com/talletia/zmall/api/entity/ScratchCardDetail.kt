/*
 * Pairs a scratch card with user info and a notice. Both of those may be null.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ScratchCardDetail(var scratchcard: ScratchCardInfo,
                             var userInfo: ScratchCardUserInfo?,
                             var notice: String?): Serializable
