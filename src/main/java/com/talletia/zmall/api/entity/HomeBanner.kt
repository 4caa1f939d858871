/*
 * A list of banner pictures plus a color and shop id, both nullable and mutable.
 */
package com.talletia.zmall.api.entity

data class HomeBanner(val pic: List<HomeBannerPic>, var bannerColor: String?,var shopId:String?)
