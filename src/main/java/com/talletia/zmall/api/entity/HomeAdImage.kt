/*
 * Wraps a single HomeAdImagePic value in its one field, pic.
 */
package com.talletia.zmall.api.entity

data class HomeAdImage(
    val pic: HomeAdImagePic)
