/*
 * Styles a promotion tab bar; colours, background and tab list may be null and need handling.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PromotionTab(
    @SerializedName("bg_img") val bgImage:String?,//背景图
    @SerializedName("bg_color") val bgColor:String?,//背景色
    @SerializedName("txt_color") val textColor:String?,
    @SerializedName("txt_selected_color") val selectedTextColor:String?,
    val display_type:Int,
    @SerializedName("tab") val items:List<PromotionTabItem>?
)
