/*
 * Fills the `lotteryId` field of a `Lottery9GridActivity` from the launching intent when ARouter
 * injects into that activity.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Lottery9GridActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Lottery9GridActivity
        // The current field value is passed as the default, so when the intent has no "lottery_id"
        // extra the field keeps its initial 0.
        substitute.lotteryId = substitute.intent.getIntExtra("lottery_id", substitute.lotteryId)
    }
}
