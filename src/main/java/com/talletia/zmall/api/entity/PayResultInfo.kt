/*
 * Wraps one Payment so that a pay-result response deserializes around it.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class PayResultInfo(val payment: Payment) : Serializable
