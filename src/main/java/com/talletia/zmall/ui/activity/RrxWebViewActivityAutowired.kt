package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import o0.g_2
import p0.a_2

class `RrxWebViewActivity$$ARouter$$Autowired` : g_2 {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = a_2.c().g(SerializationService::class.java)
        val substitute: RrxWebViewActivity = target as RrxWebViewActivity
        val bundle: Bundle? = substitute.intent.extras
        // A missing or null extra keeps the current value
        bundle?.getString("tmpl")?.let { substitute.tmpl = it }
    }
}
