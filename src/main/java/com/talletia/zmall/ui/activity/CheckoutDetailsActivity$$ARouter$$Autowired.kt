/*
 * Fills CheckoutDetailsActivity fields from its launch Intent for ARouter. mode is copied only
 * when the "mode" extra is present. depositType takes the "is_deposit" int and keeps its current
 * value when that extra is absent.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckoutDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substituteTarget = target as CheckoutDetailsActivity

        substituteTarget.intent.getStringExtra("mode")?.let { substituteTarget.mode = it }

        substituteTarget.depositType = substituteTarget.intent.getIntExtra("is_deposit", substituteTarget.depositType)
    }
}
