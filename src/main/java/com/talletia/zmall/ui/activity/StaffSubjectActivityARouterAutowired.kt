/*
 * Copies the tmpl launch extra onto StaffSubjectActivity when that extra is a string. Without it,
 * tmpl stays unset, and reading it throws UninitializedPropertyAccessException.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StaffSubjectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StaffSubjectActivity
        // Field
        // a lateinit property is only assigned when the extra holds a value
        substitute.intent.extras?.getString("tmpl")?.let { substitute.tmpl = it }
    }
}
