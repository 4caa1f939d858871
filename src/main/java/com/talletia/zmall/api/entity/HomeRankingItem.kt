/*
 * Holds one ranking entry: an optional portrait, two integer counts and a user name.
 */
package com.talletia.zmall.api.entity

data class HomeRankingItem (
    val portrait: String?,
    val num: Int,
    val zbi: Int,
    val userName: String
)
