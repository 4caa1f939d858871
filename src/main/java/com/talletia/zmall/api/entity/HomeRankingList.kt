/*
 * Holds a ranking config and a ranking list; either may be null.
 */
package com.talletia.zmall.api.entity

data class HomeRankingList(
    val config: RankingPicConfig?,
    val rankingList: ArrayList<HomeRankingItem>?
)
