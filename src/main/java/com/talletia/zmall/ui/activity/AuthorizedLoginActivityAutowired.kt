/*
 * Copies the "qrCodeString" string extra from the activity's intent into
 * AuthorizedLoginActivity.qrCodeString when the router injects that activity.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `AuthorizedLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val targetContext: AuthorizedLoginActivity = target as AuthorizedLoginActivity
        val extras = targetContext.intent.extras
        // A missing or null extra leaves the current value in place
        if (extras != null) {
            extras.getString("qrCodeString")?.let { targetContext.qrCodeString = it }
        }
    }

}
