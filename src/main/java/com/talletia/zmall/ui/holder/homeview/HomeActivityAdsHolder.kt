package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.HomeActivityAds

/** Activity advertisements: their images in a row, each opening its link. */
class HomeActivityAdsHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(ads: HomeActivityAds) {
        val pics = ads.pic?.toSortedMap()?.values?.toList() ?: emptyList()
        show(null, pics.map { WidgetCell(it.link, onClick = linkClick(it.linktarget)) }, pics.size.coerceAtLeast(1))
    }
}
