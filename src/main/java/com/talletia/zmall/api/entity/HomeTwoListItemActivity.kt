/*
 * Wraps a single activity tag string for a home list item.
 */
package com.talletia.zmall.api.entity

data class HomeTwoListItemActivity(
    val activity_tag: String
)
