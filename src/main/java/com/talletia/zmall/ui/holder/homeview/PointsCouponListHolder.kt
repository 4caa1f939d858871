package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.PointsCouponList
import router.Router

/** Coupons for points, under their category name, two a row; a click opens the coupon. */
class PointsCouponListHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(coupons: PointsCouponList) {
        show(coupons.cat_name, coupons.item.map {
            WidgetCell(it.list_image, it.coupon_name, it.coupon_desc, context.getString(R.string.home_points, it.points)) { _ ->
                Router.getInstance().build("/points/coupon").withInt("coupon_id", it.coupon_id).navigation()
            }
        }, 2)
    }
}
