/*
 * Display tag with an image, a Double price, description texts, and a start-to-end time window as
 * Long values.
 */
package com.talletia.zmall.api.entity

data class TimeTag(
    val detail_img: String,
    val detail_price: Double,
    val detail_price_desc: String,
    val detail_time_desc: String,
    val end_time: Long,
    val start_time: Long,
    val detail_time_before_desc: String
)
