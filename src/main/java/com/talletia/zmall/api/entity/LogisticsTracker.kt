/*
 * Wraps the list of logistics tracking entries found under the key tracker.
 */
package com.talletia.zmall.api.entity

data class LogisticsTracker (
    val tracker: ArrayList<LogisticsItem>
)
