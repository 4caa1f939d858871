/*
 * Carries a display_style string and three untyped maps: first, second, third.
 */
package com.talletia.zmall.api.entity

data class HomeAdImagePic(
    val display_style: String,
    val first: Map<String, Any>,
    val second: Map<String, Any>,
    val third: Map<String, Any>)
