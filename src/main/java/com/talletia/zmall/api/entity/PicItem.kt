/*
 * Holds one picture's width, height, URL, sort value, untyped text and a BbsVideo.
 */
package com.talletia.zmall.api.entity

data class PicItem(
    var h: Int,
    var pic_url: String,
    var sort: Int,
    var text: Any,
    var w: Int,
    var video: BbsVideo
)
