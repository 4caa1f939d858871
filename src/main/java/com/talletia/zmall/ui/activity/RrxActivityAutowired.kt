package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import o0.g_2
import p0.a_2

class `RrxActivity$$ARouter$$Autowired` : g_2{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = a_2.c().g(SerializationService::class.java)
        val substitute: RrxActivity = target as RrxActivity
        val bundle: Bundle? = substitute.intent.extras
        // A missing or null extra keeps the current value
        bundle?.getString("app_key")?.let { substitute.app_key = it }
        bundle?.getString("redirect")?.let { substitute.redirect = it }
        bundle?.getString("h5_guid")?.let { substitute.h5_guid = it }
        bundle?.getString("time_stamp")?.let { substitute.time_stamp = it }
        bundle?.getString("sign")?.let { substitute.sign = it }
    }
}
