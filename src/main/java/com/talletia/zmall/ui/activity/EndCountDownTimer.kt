/*
 * Counts down and, once a second, writes the remaining time into the activity's three end-time
 * text views as two-digit hours, minutes and seconds; onFinish does nothing, so the last value
 * written stays on screen.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer

class EndCountDownTimer internal constructor(millisInFuture: Long, private val activity: GoodsDetailsActivity) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        val hourLong: Long
        try {
            // For example, 3,725,000 ms gives 1 hour, a 125,000 ms residue, 2 minutes and 5
            // seconds, shown as 01, 02, 05; hours are not capped at 24.
            hourLong = millisUntilFinished / 3600000L

            val residueLong = millisUntilFinished - hourLong * 3600000L
            val minuteLong = residueLong / 60000L
            val secondLong = (residueLong - minuteLong * 60000L) / 1000

            val hourStr = if (hourLong > 9L) "$hourLong" else "0$hourLong"
            val minuteStr = if (minuteLong > 9L) "$minuteLong" else "0$minuteLong"
            val secondStr = if (secondLong > 9L) "$secondLong" else "0$secondLong"

            activity.mEndHour.text = hourStr
            activity.mEndMinute.text = minuteStr
            activity.mEndSecond.text = secondStr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
