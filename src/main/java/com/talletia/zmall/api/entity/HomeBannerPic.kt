/*
 * One banner picture link, with a linktarget that may be null.
 */
package com.talletia.zmall.api.entity

data class HomeBannerPic(val link: String, val linktarget: String?)
