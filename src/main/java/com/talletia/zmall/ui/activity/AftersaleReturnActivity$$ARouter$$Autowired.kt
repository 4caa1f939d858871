package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.AftersalesConf

/**
 * Inject route field for `AftersaleReturnActivity`
 */
open class `AftersaleReturnActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AftersaleReturnActivity
        substitute.config = substitute.intent.getSerializableExtra("config") as AftersalesConf?
        substitute.aftersales_bn = substitute.intent.getStringExtra("aftersales_bn") ?: ""
    }
}
