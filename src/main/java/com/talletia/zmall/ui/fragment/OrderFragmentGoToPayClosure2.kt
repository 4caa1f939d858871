package com.talletia.zmall.ui.fragment

import com.talletia.zmall.api.entity.CreateOrderResult
import p0.a_2

object OrderFragmentGoToPayClosure2 : (CreateOrderResult?) -> Unit {
    override fun invoke(it: CreateOrderResult?) {
        if (it != null) {
            a_2.c()
                .a("/order/pay")
                .Q("payment_id", it.paymentId)
                .B()
        }
    }
}
