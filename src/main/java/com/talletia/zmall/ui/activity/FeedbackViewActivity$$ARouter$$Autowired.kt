/*
 * Copies the "fid" int extra from the intent of the target FeedbackViewActivity into its
 * feedbackId. When the extra is absent, the field keeps its current value, which is 0 by default.
 * The cast means the target must be that activity.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `FeedbackViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as FeedbackViewActivity
        substitute.feedbackId =
            substitute.intent.getIntExtra("fid", substitute.feedbackId)

    }
}
