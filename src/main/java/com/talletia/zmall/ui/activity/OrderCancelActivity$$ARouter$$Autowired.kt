package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the order number ("tid") that /order/cancel is opened with.
 */
class `OrderCancelActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OrderCancelActivity
        substitute.tid = substitute.intent.extras?.getString("tid") ?: ""
    }
}
