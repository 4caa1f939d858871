/*
 * Fills GoodsNotifyActivity's shopId, itemId and skuId from the launching intent's int extras.
 * When an extra is absent, the field keeps its current value, which defaults to 0. ARouter's
 * inject(this) in onCreate runs this injector, and the cast throws for any other target.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsNotifyActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(
      SerializationService::class.java)
    val activity = target as GoodsNotifyActivity
    activity.shopId = activity.intent.getIntExtra("shop_id", activity.shopId)
    activity.itemId = activity.intent.getIntExtra("item_id", activity.itemId)
    activity.skuId = activity.intent.getIntExtra("sku_id", activity.skuId)
  }
}
