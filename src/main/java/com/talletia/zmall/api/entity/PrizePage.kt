/*
 * Pairs total with a PrizeRecord list; toString labels it PagePrizes.
 */
package com.talletia.zmall.api.entity

data class PrizePage(
    val total: Int,
    val prizes: List<PrizeRecord>) {

    override fun toString(): String {
        return "PagePrizes(total=$total, prizes=$prizes)"
    }
}
