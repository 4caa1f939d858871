package com.talletia.zmall.api.entity

data class PromotionDetailInfo(
    val check_status: String,
    val created_time: Long,
    val end_time: Long,
    val promotion_ad_img: String,
    val promotion_desc: String,
    val promotion_id: Int,
    val promotion_name: String,
    val promotion_tag: String,
    val promotion_type: String,
    val rel_promotion_id: Int,
    val shop_id: Int,
    val start_time: Long,
    val used_platform: String,
    val valid: Boolean
)
