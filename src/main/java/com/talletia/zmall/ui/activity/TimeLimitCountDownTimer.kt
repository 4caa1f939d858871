/*
 * Shows a limited-time countdown that includes days. Each second it splits the remaining time into
 * days, hours, minutes and seconds, writes each as two-digit text, and shows the day view and its
 * separator only while at least one day remains; onFinish does nothing.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import android.view.View

class TimeLimitCountDownTimer internal constructor(millisInFuture: Long, private val activity: GoodsDetailsActivity) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {

        val dayLong: Long
        try {
            // For example, 90,061,000 ms gives 1 day, a 3,661,000 ms residue, 1 hour, then 61,000
            // ms, 1 minute and 1 second, shown as 01, 01, 01, 01.
            dayLong = millisUntilFinished / 86400000L

            var residueLong = millisUntilFinished - dayLong * 86400000L
            val hourLong = residueLong / 3600000L
            residueLong -= hourLong * 3600000L
            val minuteLong = residueLong / 60000L
            val secondLong = (residueLong - minuteLong * 60000L) / 1000

            val dayStr = if (dayLong > 9L) "$dayLong" else "0$dayLong"
            val hourStr = if (hourLong > 9L) "$hourLong" else "0$hourLong"
            val minuteStr = if (minuteLong > 9L) "$minuteLong" else "0$minuteLong"
            val secondStr = if (secondLong > 9L) "$secondLong" else "0$secondLong"

            // Exactly 86,400,000 ms still gives dayLong 1, so the day view stays visible until
            // less than a full day is left; the day text is written even while hidden.
            if (dayLong > 0L) {
                activity.mTimeLimitDay.visibility = View.VISIBLE
                activity.mTimeLimitDaySplit.visibility = View.VISIBLE
            } else {
                activity.mTimeLimitDay.visibility = View.GONE
                activity.mTimeLimitDaySplit.visibility = View.GONE
            }
            activity.mTimeLimitDay.text = dayStr
            activity.mTimeLimitHour.text = hourStr
            activity.mTimeLimitMinute.text = minuteStr
            activity.mTimeLimitSecond.text = secondStr

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
