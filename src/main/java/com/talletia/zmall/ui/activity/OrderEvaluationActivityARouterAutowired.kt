package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import injection.AutowiredInjector
import router.Router

class `OrderEvaluationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        val substitute = obj as OrderEvaluationActivity
        val extras = substitute.intent.extras
        if (extras != null) {
            // a missing or null "tid" leaves the current value untouched
            extras.getString("tid")?.let { substitute.tid = it }
        }
    }
}
