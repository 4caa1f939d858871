/*
 * Wraps a single HomeAdPicLink under the JSON key pic.
 */
package com.talletia.zmall.api.entity

data class HomeOneAd(
    val pic: HomeAdPicLink
)
