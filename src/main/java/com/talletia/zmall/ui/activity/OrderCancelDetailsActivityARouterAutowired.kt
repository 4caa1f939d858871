/*
 * Copies the "cancel_id" string extra from an OrderCancelDetailsActivity's intent into its
 * cancel_id property when ARouter injects it.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService

import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `OrderCancelDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than that activity.
        val substitute = target as OrderCancelDetailsActivity
        // The current value stays when there are no extras or no "cancel_id" string
        val extras = substitute.getIntent().getExtras()
        if (extras != null) {
            extras.getString("cancel_id")?.let { substitute.cancel_id = it }
        }
    }
}
