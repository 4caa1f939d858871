/*
 * When a non-null CommonResult arrives, posts a new AfterSaleEvent on the default EventBus. A null
 * result is ignored.
 */
package com.talletia.zmall.ui.fragment

import bus.EventBus
import com.talletia.zmall.api.entity.CommonResult
import event.AfterSaleEvent

object OrderFragmentGoToConfirmReceiptClosure2 : (CommonResult?) -> Unit {
    override fun invoke(commonResult: CommonResult?) {
        if (commonResult != null) {
            EventBus.getDefault().post(AfterSaleEvent())
        }
    }
}
