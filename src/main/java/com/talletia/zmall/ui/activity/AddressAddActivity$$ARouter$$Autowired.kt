package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.Address

/**
 * Inject route field for `AddressAddActivity`
 */
open class `AddressAddActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddressAddActivity
        substitute.address = substitute.intent.getSerializableExtra("address") as Address?
    }
}
