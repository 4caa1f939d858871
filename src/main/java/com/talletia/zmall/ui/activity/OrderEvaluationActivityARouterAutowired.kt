/*
 * Copies the route's "tid" string extra into an OrderEvaluationActivity; `inject` casts the
 * target, reads its intent extras and assigns `tid` only when present.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderEvaluationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is any other type.
        val substitute = obj as OrderEvaluationActivity
        val extras = substitute.intent.extras
        if (extras != null) {
            // a missing or null "tid" leaves the current value untouched
            extras.getString("tid")?.let { substitute.tid = it }
        }
    }
}
