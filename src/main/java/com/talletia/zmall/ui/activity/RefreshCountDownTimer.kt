/*
 * Calls refreshPrice every five seconds until the time runs out, then calls loadGoodsData once; a
 * failing refresh is only logged, so the ticks continue.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer

class RefreshCountDownTimer internal constructor(millisInFuture: Long, private val activity: GoodsDetailsActivity) :
    CountDownTimer(millisInFuture, 5000L) {

    override fun onFinish() {
        activity.loadGoodsData()
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.refreshPrice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
