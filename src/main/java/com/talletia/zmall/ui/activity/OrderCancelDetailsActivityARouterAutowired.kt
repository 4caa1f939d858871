package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService

import o0.g_2

import p0.a_2

class `OrderCancelDetailsActivity$$ARouter$$Autowired` : g_2 {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = a_2.c()
            .g(SerializationService::class.java)
        val substitute = target as OrderCancelDetailsActivity
        // The current value stays when there are no extras or no "cancel_id" string
        val extras = substitute.getIntent().getExtras()
        if (extras != null) {
            extras.getString("cancel_id")?.let { substitute.cancel_id = it }
        }
    }
}
