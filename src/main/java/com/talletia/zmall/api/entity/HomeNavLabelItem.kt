/*
 * Home navigation label with a tag, an image and a link target that may be null.
 */
package com.talletia.zmall.api.entity

data class HomeNavLabelItem(
        val tag:String,
        val image:String,
        val linktarget:String?
)
