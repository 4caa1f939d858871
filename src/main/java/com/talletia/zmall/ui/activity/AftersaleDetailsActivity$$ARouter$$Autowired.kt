package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Inject route field for `AftersaleDetailsActivity`
 */
open class `AftersaleDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AftersaleDetailsActivity
        substitute.oid = substitute.intent.getStringExtra("oid") ?: ""
    }
}
