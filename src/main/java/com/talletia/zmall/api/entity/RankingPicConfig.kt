/*
 * Holds gold, silver, bronze and background picture values, each of which may be null; toString
 * prints a missing one as "null".
 */
package com.talletia.zmall.api.entity

data class RankingPicConfig(
    val gold_pic: String?,
    val bronze_pic: String?,
    val bg_pic: String?,
    val silver_pic: String?) {

    override fun toString(): String {
        return "HomeRankingConfig(gold_pic=$gold_pic, bronze_pic=$bronze_pic, bg_pic=$bg_pic, silver_pic=$silver_pic)"
    }
}
