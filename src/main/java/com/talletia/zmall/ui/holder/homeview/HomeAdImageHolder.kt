package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.HomeAdImage

/** Up to three advertising images side by side (params first, second, third: {link, linktarget}). */
class HomeAdImageHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(ad: HomeAdImage) {
        val pics = listOfNotNull(ad.pic.first, ad.pic.second, ad.pic.third).filter { it["link"] != null }
        show(null, pics.map { WidgetCell(it["link"].toString(), onClick = linkClick(it["linktarget"]?.toString())) },
            pics.size.coerceAtLeast(1))
    }
}
