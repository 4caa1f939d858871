/*
 * Opens the payment screen, passing the result's paymentId as payment_id, when a CreateOrderResult
 * is present. A null result does nothing.
 */
package com.talletia.zmall.ui.fragment

import com.talletia.zmall.api.entity.CreateOrderResult
import com.alibaba.android.arouter.launcher.ARouter

object OrderFragmentGoToPayClosure2 : (CreateOrderResult?) -> Unit {
    override fun invoke(it: CreateOrderResult?) {
        if (it != null) {
            ARouter.getInstance()
                .build("/order/pay")
                .withSerializable("payment_id", it.paymentId)
                .navigation()
        }
    }
}
