/*
 * Bundles current_time, a String-keyed map of groupsInfo and pintuanInfo; toString labels it
 * GoodsPinTuan.
 */
package com.talletia.zmall.api.entity

data class GoodsGroupBuy(
    val current_time: Long,
    val groupsInfo: Map<String, PinTuanGroupsInfo>,
    val pintuanInfo: PinTuanInfo) {

    override fun toString(): String {
        return "GoodsPinTuan(current_time=$current_time, groupsInfo=$groupsInfo, pintuanInfo=$pintuanInfo)"
    }
}
