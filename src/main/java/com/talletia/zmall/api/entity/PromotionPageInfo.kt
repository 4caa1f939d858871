package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

//营销活动页面信息
data class PromotionPageInfo(
    val list: Any?,
    @SerializedName("name") val title: String,
    val share: PromotionShare?,
    @SerializedName("is_redeemcode") val type: String,
    @SerializedName("redirect_url") val detailUrl: String,
    @SerializedName("presell_id") val promotionId: Int,
    @SerializedName("extend_params") val extendParams: ExtendParams,
    @SerializedName("tab_promotion") val tab: PromotionTab?
)
