/*
 * Copies routed extras into CouponDetailsActivity when ARouter injects it: couponId takes the
 * "coupon_id" int extra and keeps its current value (0 by default) when the extra is absent.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CouponDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CouponDetailsActivity
        target.couponId = target.intent.getIntExtra("coupon_id", target.couponId)
    }
}
