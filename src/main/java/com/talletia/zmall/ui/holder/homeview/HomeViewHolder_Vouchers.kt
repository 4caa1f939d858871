package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import app.redirect.LinkRouter
import bus.EventBus
import com.talletia.zmall.api.entity.HomeVouchers
import event.ProductClickEvent

/** Vouchers three a row: amount and category; a click asks for the voucher as the coupon widgets do. */
class HomeViewHolder_Vouchers(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(vouchers: HomeVouchers) {
        show(null, vouchers.list.map {
            WidgetCell(null, LinkRouter.formatPriceInt(it.deduct_money), it.cat_name,
                onClick = { _ -> EventBus.getDefault().post(ProductClickEvent(it.voucher_id)) })
        }, 3)
    }
}
