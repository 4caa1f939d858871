package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hands the append screen its extras: "oid" (the order line) and "rate_id" (the review), as my reviews sends them. */
class `OrderEvaluationAppendActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(obj: Any) {
        val substitute = obj as OrderEvaluationAppendActivity
        val extras = substitute.intent.extras ?: return
        extras.getString("oid")?.let { substitute.oid = it }
        substitute.rateId = extras.getInt("rate_id", substitute.rateId)
    }
}
