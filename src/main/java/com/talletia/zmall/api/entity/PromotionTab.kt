package com.talletia.zmall.api.entity

data class PromotionTab(
    val bg_img:String?,//背景图
    val bg_color:String?,//背景色
    val txt_color:String?,
    val txt_selected_color:String?,
    val display_type:Int,
    val tab:List<PromotionTabItem>?
)
