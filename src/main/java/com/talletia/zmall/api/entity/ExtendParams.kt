/*
 * Holds a time range, months, status, grade and text fields; only vid is readable from outside,
 * while the rest still count in equality and toString.
 */
package com.talletia.zmall.api.entity

data class ExtendParams(
    private val end_time: Long,
    private val start_time: Long,
    private val created_time: Long,
    private val months: Int,
    private val status: Int,
    private val grade_id: Int,
    val vid: Int,
    private val v_desc: String,
    private val promotions: String,
    private val v_name: String
)
