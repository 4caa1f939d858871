/*
 * Holds one commodity's img, num, zbis and title; toString labels it Commodity.
 */
package com.talletia.zmall.api.entity

data class CommodityItem(
    val img: String,
    val num: Int,
    val zbis: Int,
    val title: String)
{
    override fun toString(): String {
        return "Commodity(img=$img, num=$num, zbis=$zbis, title=$title)"
    }
}
