/*
 * Immutable value record for one pintuan promotion, in which every String field is non-null and
 * both times are Long values.
 */
package com.talletia.zmall.api.entity

data class PromotionPintuan(
    val end_time: Long,
    val group_duration: Int,
    val groups_limit: Int,
    val item_id: Int,
    val member_num: Int,
    val pintuan_desc: String,
    val pintuan_id: Int,
    val pintuan_name: String,
    val promotion_tag: String,
    val shop_id: Int,
    val start_time: Long
)
