package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.redirect.LinkRouter
import com.talletia.zmall.api.entity.HomeTwoItem

/** Products two a row: image, title, recommendation and price, each opening the product. */
class HomeTwoItemHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(info: HomeTwoItem) {
        list.setBackgroundColor(parseColorOr(info.wid_bg_color, Color.TRANSPARENT))
        show(null, info.item.map {
            WidgetCell(it.image_default_id, it.title, it.sub_title, LinkRouter.formatPriceAuto(it.price),
                linkClick("m/goodsdetail.html?itemid=" + it.item_id))
        }, 2)
    }
}
