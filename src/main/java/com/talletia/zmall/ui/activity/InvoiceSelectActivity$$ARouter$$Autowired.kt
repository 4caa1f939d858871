package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.Invoice

class `InvoiceSelectActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity = target as InvoiceSelectActivity
        activity.selectInvoice = activity.intent.getSerializableExtra("selectInvoice") as Invoice?
    }
}
