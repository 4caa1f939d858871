/*
 * Pairs a picture id with its link and a link target string.
 */
package com.talletia.zmall.api.entity

data class PicInfo(
        val id: Long,
        val link: String,
        val linktarget: String
)
