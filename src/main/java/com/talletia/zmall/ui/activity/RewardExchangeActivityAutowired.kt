/*
 * ARouter syringe that copies the routed "pointsIssued" string extra into RewardExchangeActivity
 * when that activity calls ARouter inject.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RewardExchangeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val substitute: RewardExchangeActivity = target as RewardExchangeActivity
    val bundle: Bundle? = substitute.intent.extras
    // A missing or null extra keeps the current value
    bundle?.getString("pointsIssued")?.let { substitute.pointsIssued = it }
  }
}
