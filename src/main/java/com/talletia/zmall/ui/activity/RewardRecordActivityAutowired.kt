package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import o0.g_2
import p0.a_2

class `RewardRecordActivity$$ARouter$$Autowired` : g_2 {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = a_2.c().g(SerializationService::class.java)
    val substitute: RewardRecordActivity = target as RewardRecordActivity
    substitute.tabIndex = substitute.intent.getIntExtra("item_id", substitute.tabIndex)
  }
}
