/*
 * Carries a group's integer id, its name and a cover string.
 */
package com.talletia.zmall.api.entity

data class GroupInfo(
        val cover: String,
        val id: Int,
        val name: String
)
