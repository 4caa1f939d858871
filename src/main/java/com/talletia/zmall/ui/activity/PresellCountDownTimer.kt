/*
 * Runs the presale countdown, starting from the value held in endTime, which must be non-null.
 * Each second it writes the remaining time as two-digit hours, minutes and seconds into the
 * activity's presale views.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicReference

class PresellCountDownTimer internal constructor(endTime: AtomicReference<Long?>, private val activity: GoodsDetailsActivity) :
    CountDownTimer(endTime.get()!!, 1000L) {

    /**
     * The end time is taken from the view model's promotion and set on the activity before
     * onPresellFinished runs.
     */
    override fun onFinish() {
        println("-----presell mPresellCountDownTimer finish---")
        // 预售进行中转变为预售结束
        activity.setPresellEndTime(activity.getViewModel().getDetail().getPromotion().getPresellEndTime())
        activity.onPresellFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        val hourLong: Long
        try {
            // For example, 90,061,000 ms gives 25 hours, a 61,000 ms residue, 1 minute and 1
            // second, shown as 25, 01, 01.
            hourLong = millisUntilFinished / 3600000L

            val residueLong = millisUntilFinished - hourLong * 3600000L
            val minuteLong = residueLong / 60000L
            val secondLong = (residueLong - minuteLong * 60000L) / 1000

            val hourStr = if (hourLong > 9L) "$hourLong" else "0$hourLong"
            val minuteStr = if (minuteLong > 9L) "$minuteLong" else "0$minuteLong"
            val secondStr = if (secondLong > 9L) "$secondLong" else "0$secondLong"

            activity.mPresellHour.text = hourStr
            activity.mPresellMinute.text = minuteStr
            activity.mPresellSecond.text = secondStr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
