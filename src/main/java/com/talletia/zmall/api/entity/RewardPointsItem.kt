/*
 * Describes one reward points entry with name, zbi, qrcode and url; toString labels it
 * RewardPointsStatisticsItem.
 */
package com.talletia.zmall.api.entity

data class RewardPointsItem(
    val name: String,
    val zbi: Int, //采集到的总积分
    val qrcode: String,
    val url: String) { //点击后跳转的连接

    override fun toString(): String {
        return "RewardPointsStatisticsItem(name=$name, zbi=$zbi, qrcode=$qrcode, url=$url)"
    }
}
