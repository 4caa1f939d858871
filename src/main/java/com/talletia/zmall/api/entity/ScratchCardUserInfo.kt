/*
 * Wraps one integer, timesLimit, in a Serializable data class.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ScratchCardUserInfo(val timesLimit: Int) : Serializable
