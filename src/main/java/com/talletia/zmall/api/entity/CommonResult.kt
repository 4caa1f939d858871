/*
 * Carries only a status string, as a Serializable generic result value.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class CommonResult(val status: String): Serializable
