package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.ViewGroup
import bus.EventBus
import com.talletia.zmall.api.entity.HomeImgVouchers
import event.ProductClickEvent

/** Voucher images in a grid; a click asks for the voucher as the coupon widgets do. */
class HomeImgVouchersHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(vouchers: HomeImgVouchers) {
        show(null, vouchers.pic.map {
            WidgetCell(it.getTitle(), onClick = { _ -> EventBus.getDefault().post(ProductClickEvent(it.voucher_id)) })
        }, vouchers.pic.size.coerceIn(1, 3))
    }
}
