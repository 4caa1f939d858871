/*
 * Tallies coupon answers. Each invoke raises a counter shared by the callbacks of one round,
 * copies the answer's canObtain onto the activity's couponMap entry for couponId, and calls
 * onCouponsLoaded when the counter equals the view model's coupon list size.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.CouponItem
import java.util.concurrent.atomic.AtomicReference

internal class GoodsDetailsActivityCanObtainCouponClosure2(
    private val counter: AtomicReference<Int?>,
    private val activity: GoodsDetailsActivity,
    private val couponId: Int
) : (CouponItem) -> Unit {
    override
    fun invoke(coupon: CouponItem) {
        this.checkCoupon(coupon)
    }

    fun checkCoupon(item: CouponItem) {
        val intRef = this.counter
        // The counter must start non-null, or get()!! throws; with three coupons, the third answer
        // fires onCouponsLoaded.
        intRef.set(intRef.get()!! + 1)
        // Only an existing entry whose flag differs is changed; a missing couponId is skipped, but
        // couponMap itself must be non-null.
        if (this.activity.couponMap!![this.couponId] != null && this.activity.couponMap!![this.couponId]
                ?.canObtain != item.canObtain
        ) {
            this.activity.couponMap!![this.couponId]
                ?.canObtain = item.canObtain
        }
        val couponItems = this.activity.getViewModel().getCouponList()

        // all coupon answers are in once the counter reaches the list size
        if (couponItems != null) {
            if (this.counter.get() == couponItems.size) {
                this.activity.onCouponsLoaded()
            }
        }
    }
}
