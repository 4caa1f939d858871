/*
 * Drives a promotion countdown. Each second it stores the remaining whole seconds on the activity,
 * fills str_promo_count with the activity's promo display and shows promoLayout; on finish it
 * notifies the activity and hides the layout.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.talletia.zmall.R

class PromoCountDownTimer internal constructor(millisInFuture: Long, private val activity: GoodsDetailsActivity) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        activity.onPromoFinished()
        activity.getBinding().promoLayout.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Rounds up, so 4,001 ms gives 5 seconds and 4,000 ms gives 4.
            val seconds = Math.ceil(millisUntilFinished / 1000.0).toInt()
            activity.setPromoRemainSeconds(seconds)
            activity.getBinding().promoCountText.text =
                String.format(activity.resources.getString(R.string.str_promo_count),
                    activity.getPromoDisplay())
            activity.getBinding().promoLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
