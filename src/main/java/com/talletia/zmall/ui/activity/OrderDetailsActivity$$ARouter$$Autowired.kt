/*
 * Copies launch Intent values into OrderDetailsActivity through ARouter's ISyringe, keeping the
 * current field values as defaults.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Auto-generated injector class
 */
class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not an OrderDetailsActivity.
        val target = `object` as OrderDetailsActivity
        // Without extras tid is left untouched; a missing key also keeps the current tid.
        target.tid = if (target.intent.extras == null) target.tid else target.intent.extras!!.getString("tid", target.tid)
        target.payType = target.intent.getIntExtra("is_deposit", target.payType)
    }
}
