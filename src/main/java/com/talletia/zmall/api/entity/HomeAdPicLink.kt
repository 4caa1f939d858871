/*
 * Pairs a link with its linktarget; toString labels it HomeOneAdPic.
 */
package com.talletia.zmall.api.entity

data class HomeAdPicLink(
    val link: String,
    val linktarget: String
) {
    override fun toString(): String {
        return "HomeOneAdPic(link=$link, linktarget=$linktarget)"
    }
}
