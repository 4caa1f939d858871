package com.talletia.zmall.api.entity

//营销活动页面信息
data class PromotionPageInfo(
    val list: Any?,
    val name: String,
    val share: PromotionShare?,
    val is_redeemcode: String,
    val redirect_url: String,
    val presell_id: Int,
    val extend_params: ExtendParams,
    val tab_promotion: PromotionTab?
)
