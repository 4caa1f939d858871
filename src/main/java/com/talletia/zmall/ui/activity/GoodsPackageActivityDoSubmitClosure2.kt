package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.AddCartResult
import java.util.concurrent.atomic.AtomicReference
import p0.a_2

// Opens the checkout page in the given mode once a result has arrived.
internal class GoodsPackageActivityDoSubmitClosure2(private val mode: AtomicReference<String?>) : (AddCartResult?) -> Unit {
    override fun invoke(result: AddCartResult?) {
        if (result != null) {
            a_2.c().a("/detail/checkout").S("mode", mode.get()).B()
        }
    }
}
