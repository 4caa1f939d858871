/*
 * Fills a GoodsPresellActivity's shopId, itemId, skuId and presellId from the intent extras
 * "shop_id", "item_id", "sku_id" and "presell_id". When an extra is missing, its field keeps its
 * current value, which is zero unless it was set earlier. The SerializationService lookup runs
 * before any field is read.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsPresellActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException when handed any object other than GoodsPresellActivity.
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
