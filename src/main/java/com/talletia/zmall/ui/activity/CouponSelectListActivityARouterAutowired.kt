/*
 * Copies routed extras into CouponSelectListActivity when ARouter injects it. cartData and mode
 * are assigned only when their extras are present, while selectedCoupon is always overwritten.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.talletia.zmall.api.entity.CartCoupon
import com.talletia.zmall.api.entity.ResultCartData
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CouponSelectListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other target; if the "cartData" extra is missing, cartData stays
        // an uninitialized lateinit and its first read throws.
        val target = `object` as CouponSelectListActivity
        (target.intent.getSerializableExtra("cartData") as ResultCartData?)?.let { target.cartData = it }
        // keeps the current value when there are no extras or no "mode" entry
        target.intent.extras?.getString("mode")?.let { target.mode = it }
        // Becomes null when "selectCoupon" is absent, which the list shows as no coupon selected.
        target.selectedCoupon = target.intent.getSerializableExtra("selectCoupon") as CartCoupon?
    }
}
