/*
 * Copies the "cid" and "bbsType" intent extras into FindBbsDetailActivity, and each field keeps
 * its current value when its extra is absent. Any other target type fails the cast.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.facade.service.SerializationService
import router.Router

class `FindBbsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FindBbsDetailActivity
        substitute.cid = substitute.intent.getIntExtra("cid", substitute.cid)
        substitute.bbsType = substitute.intent.getIntExtra("bbsType", substitute.bbsType)
    }
}
