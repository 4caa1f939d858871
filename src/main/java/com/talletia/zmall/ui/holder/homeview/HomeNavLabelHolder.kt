package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.HomeNavLabel

/** Navigation labels: icon and name, five a row, each opening its link. */
class HomeNavLabelHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean,
                         showNavTitle: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(nav: HomeNavLabel) {
        show(null, nav.list.map { WidgetCell(it.image, it.tag, onClick = linkClick(it.linktarget)) }, 5)
    }
}
