/*
 * Success callback for confirming receipt that posts an AfterSaleEvent on the default EventBus; a
 * null result posts nothing.
 */
package com.talletia.zmall.ui.activity

import bus.EventBus
import com.talletia.zmall.api.entity.CommonResult
import event.AfterSaleEvent

internal object OrderDetailsActivityGoToConfirmReceiptClosure2: (CommonResult?) -> Unit {
    override fun invoke(result: CommonResult?) {
        if (result != null)
            EventBus.getDefault().post(AfterSaleEvent())
    }
}
