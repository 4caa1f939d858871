/*
 * Carries the serial number returned from a check.
 */
package com.talletia.zmall.api.entity

/**
 * The JSON key must be serialNumber.
 */
data class PointVirtualProductCheckResult(
    val serialNumber: String
)
