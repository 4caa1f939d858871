/*
 * Copies the launching intent's extras into PaySuccessActivity's route fields, keeping each
 * field's current value when its extra is missing.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `PaySuccessActivity$$ARouter$$Autowired` :ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PaySuccessActivity
        // The extra key is payment_id. Missing extras or a null string keep the existing
        // paymentId.
        substitute.paymentId = substitute.intent.extras?.getString("payment_id", substitute.paymentId) ?: substitute.paymentId
        substitute.showMyTradeBtn = substitute.intent.getBooleanExtra("showMyTradeBtn", substitute.showMyTradeBtn)
    }
}
