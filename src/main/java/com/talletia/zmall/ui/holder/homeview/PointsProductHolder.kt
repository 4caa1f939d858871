package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.PointsProduct
import router.Router

/** Products for points, under their category name, two a row; a click opens the product. */
class PointsProductHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(products: PointsProduct) {
        show(products.cat_name, products.item.map {
            WidgetCell(it.image_default_id, it.title, it.sub_title, context.getString(R.string.home_points, it.points)) { _ ->
                Router.getInstance().build("/points/product").withInt("item_id", it.item_id).navigation()
            }
        }, 2)
    }
}
