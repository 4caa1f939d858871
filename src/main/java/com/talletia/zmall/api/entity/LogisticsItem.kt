/*
 * One logistics tracking step: its accept time and station, both as strings.
 */
package com.talletia.zmall.api.entity

data class LogisticsItem(
        val AcceptTime: String,
        val AcceptStation: String
)
