/*
 * Wraps a single HomeVideoUrl held in the property video.
 */
package com.talletia.zmall.api.entity

data class HomeVideo(
    val video: HomeVideoUrl
)
