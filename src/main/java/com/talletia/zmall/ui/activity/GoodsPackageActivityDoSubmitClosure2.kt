package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.AddCartResult
import java.util.concurrent.atomic.AtomicReference
import com.alibaba.android.arouter.launcher.ARouter

// Opens the checkout page in the given mode once a result has arrived.
internal class GoodsPackageActivityDoSubmitClosure2(private val mode: AtomicReference<String?>) : (AddCartResult?) -> Unit {
    /**
     * The mode is read when the result arrives, so a value set after construction still applies. A
     * null result opens nothing.
     */
    override fun invoke(result: AddCartResult?) {
        if (result != null) {
            ARouter.getInstance().build("/detail/checkout").withString("mode", mode.get()).navigation()
        }
    }
}
