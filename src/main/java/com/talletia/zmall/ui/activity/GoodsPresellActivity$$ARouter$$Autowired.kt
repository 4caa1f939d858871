package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import o0.g_2
import p0.a_2

class `GoodsPresellActivity$$ARouter$$Autowired` : g_2 {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = a_2.c().g(
            SerializationService::class.java
        )
        val activity: GoodsPresellActivity = `object` as GoodsPresellActivity
        activity.shopId = activity.getIntent().getIntExtra(
            "shop_id",
            activity.shopId
        )
        activity.itemId = activity.getIntent().getIntExtra(
            "item_id",
            activity.itemId
        )
        activity.skuId = activity.getIntent().getIntExtra(
            "sku_id",
            activity.skuId
        )
        activity.presellId = activity.getIntent()
            .getIntExtra("presell_id", activity.presellId)
    }
}
