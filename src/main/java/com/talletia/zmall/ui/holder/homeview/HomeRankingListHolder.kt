package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.HomeRankingList

/** Ranking: gold, silver and bronze badges for the first three, then each user's portrait, name and Z-coins. */
class HomeRankingListHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(ranking: HomeRankingList) {
        val badges = listOf(ranking.config?.gold_pic, ranking.config?.silver_pic, ranking.config?.bronze_pic)
        show(null, ranking.rankingList.orEmpty().mapIndexed { i, it ->
            WidgetCell(badges.getOrNull(i) ?: it.portrait, it.userName, "No." + it.num, it.zbi.toString())
        }, 1)
    }
}
