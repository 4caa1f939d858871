/*
 * Copies the "activity_id" intent extra into HuodongActivity.activityId and keeps the field's
 * current value when the extra is absent.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

// Fills the @Autowired fields of HuodongActivity from its intent extras
class `HuodongActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up on each inject call but not used for the single Int field.
     */
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute: HuodongActivity = `object` as HuodongActivity
        substitute.activityId = substitute.intent.getIntExtra("activity_id", substitute.activityId)
    }
}
