package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import com.talletia.zmall.api.entity.HomeBanner

/** Slider: the banner images a page wide, each opening its link. */
class HomeBannerHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    init {
        PagerSnapHelper().attachToRecyclerView(list)
    }

    fun bind(banner: HomeBanner, position: Int) {
        itemView.setBackgroundColor(parseColorOr(banner.bannerColor, Color.TRANSPARENT))
        show(null, banner.pic.map { pic -> WidgetCell(pic.link, onClick = linkClick(pic.linktarget)) }, 0)
    }
}
