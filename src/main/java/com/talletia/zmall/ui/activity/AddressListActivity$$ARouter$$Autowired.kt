/*
 * Copies the launching intent's isSelect and addr_id extras into the matching AddressListActivity
 * fields when inject runs. A missing extra leaves the field's current value, which is false and 0
 * by default.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Inject route field for `AddressListActivity`
 */
open class `AddressListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or is not an AddressListActivity.
        val substitute = target as AddressListActivity
        
        substitute.isSelect = substitute.intent.getBooleanExtra("isSelect", substitute.isSelect)
        substitute.addrId = substitute.intent.getIntExtra("addr_id", substitute.addrId)
    }
}
