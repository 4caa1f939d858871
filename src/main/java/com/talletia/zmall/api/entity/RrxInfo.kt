/*
 * Wraps a single string, rrxAuthUrl, in an immutable data class.
 */
package com.talletia.zmall.api.entity

data class RrxInfo(val rrxAuthUrl: String)
