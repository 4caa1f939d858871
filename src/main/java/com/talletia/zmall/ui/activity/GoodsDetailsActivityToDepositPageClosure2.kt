/*
 * Opens the deposit page through ARouter when a presell participation result arrives. It passes
 * the presell id and the shop id taken from the activity's goods detail. It adds the mobile number
 * only when the participation status is 0 and a mobile is present. A null result opens nothing,
 * and any exception thrown while building or navigating is printed and swallowed.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.api.entity.UserPresellParticipateResult

class GoodsDetailsActivityToDepositPageClosure2 (private val presellId: Int,  private val activity: GoodsDetailsActivity) :
  (UserPresellParticipateResult?) -> Unit {
    override fun invoke(result: UserPresellParticipateResult?) {
        if (result != null) {
            try {
                val router= ARouter.getInstance()
                val request = router.build("/detail/deposit-presell")
                    .withInt("presell_id", presellId)
                    .withInt("shop_id", activity.goodsDetail().shop.shop_id)
                val info1 = result.participateInfo
                // The known mobile number is only passed on for status 0
                if (info1 != null && info1.participateStatus == 0) {
                    info1.mobile?.let{
                        request.withString("mobile", info1.mobile)
                    }
                }
                request.navigation()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }
}
