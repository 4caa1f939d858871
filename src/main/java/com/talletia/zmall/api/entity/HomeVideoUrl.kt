/*
 * A video link plus an img string that may be null.
 */
package com.talletia.zmall.api.entity

data class HomeVideoUrl(val link: String ,val img:String?)
