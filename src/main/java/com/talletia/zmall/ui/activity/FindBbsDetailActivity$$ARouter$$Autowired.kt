package com.talletia.zmall.ui.activity

import autowired.AutowiredInjector
import com.alibaba.android.arouter.facade.service.SerializationService
import router.Router

class `FindBbsDetailActivity$$ARouter$$Autowired` : AutowiredInjector {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FindBbsDetailActivity
        substitute.cid = substitute.intent.getIntExtra("cid", substitute.cid)
        substitute.bbsType = substitute.intent.getIntExtra("bbsType", substitute.bbsType)
    }
}
