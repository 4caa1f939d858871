/*
 * Holds nav label items plus an optional, reassignable background image string.
 */
package com.talletia.zmall.api.entity

data class HomeNavLabel (
    val list:List<HomeNavLabelItem>,
    var nav_bg:String?//背景图
)
