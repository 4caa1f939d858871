/*
 * Copies the int extra "item_id" into PointsProductDetailsActivity.productId and keeps the field's
 * current value when that extra is missing; it also fetches a serialization service from Router.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

// Fills the activity's @Autowired fields from its intent extras.
open class `PointsProductDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService:SerializationService?=null;

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        // The cast throws ClassCastException when target is any other type.
        val activity = target as PointsProductDetailsActivity
        activity.productId=activity.intent.getIntExtra("item_id",activity.productId)
    }
}
