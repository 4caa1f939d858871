/*
 * Injects the "oid" string extra into an AftersaleSubmitActivity when ARouter injection runs on
 * it. A missing extra leaves oid unassigned.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AftersaleSubmitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an AftersaleSubmitActivity throws ClassCastException here.
        val substitute = target as AftersaleSubmitActivity
        // A missing or null extra leaves the current value untouched
        substitute.getIntent().getExtras()?.getString("oid")?.let { substitute.oid = it }
    }
}
