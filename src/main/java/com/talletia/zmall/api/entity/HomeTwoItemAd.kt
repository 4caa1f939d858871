package com.talletia.zmall.api.entity

/**
 * Holds ad text, link, image and color strings; every one is nullable, so callers must handle
 * null.
 */
data class HomeTwoItemAd(
    val texttag: String?,
    val ext_link_url: String?,
    val ext_link_name: String?,
    val ad: String?,
    val ad_link: String?,
    val wid_title_color:String?,
    val wid_bg_color:String?

)
