/*
 * Wraps a ScratchPrizeInfo with separate error and success flags plus a message.
 */
package com.talletia.zmall.api.entity

data class ScratchCardPrizeInfo(
    val error: Boolean,
    val msg: String,
    val prizeInfo: ScratchPrizeInfo,
    val success: Boolean
)
