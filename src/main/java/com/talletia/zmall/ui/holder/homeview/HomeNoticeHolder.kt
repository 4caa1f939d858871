package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.HomeNotice

/** Notices: one line each, opening its article. */
class HomeNoticeHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(notice: HomeNotice) {
        show(null, notice.list.orEmpty().map {
            WidgetCell(null, it.content, onClick = linkClick("m/articaldetail.html?articleid=" + it.article_id))
        }, 1)
    }
}
