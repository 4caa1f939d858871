/*
 * ARouter syringe that copies the routed "tmpl" string extra into RrxWebViewActivity.tmpl.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RrxWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Without that extra tmpl stays unset, and RrxWebViewActivity throws when it builds the
        // page URL.
        val substitute: RrxWebViewActivity = target as RrxWebViewActivity
        val bundle: Bundle? = substitute.intent.extras
        // A missing or null extra keeps the current value
        bundle?.getString("tmpl")?.let { substitute.tmpl = it }
    }
}
