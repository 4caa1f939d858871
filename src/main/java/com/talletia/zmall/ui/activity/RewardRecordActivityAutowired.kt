/*
 * Fills RewardRecordActivity.tabIndex from the int extra "item_id" during ARouter injection.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RewardRecordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: RewardRecordActivity = target as RewardRecordActivity
    // The current tabIndex is the default, so an absent extra leaves it unchanged.
    substitute.tabIndex = substitute.intent.getIntExtra("item_id", substitute.tabIndex)
  }
}
