/*
 * Wraps a single integer, timesLimit, for scratch-card use.
 */
package com.talletia.zmall.api.entity

data class ScratchCardUserInfo(val timesLimit: Int)
