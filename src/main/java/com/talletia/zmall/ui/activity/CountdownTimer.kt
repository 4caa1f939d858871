/*
 * Runs a once-per-second countdown for OrderDetailsActivity. Each tick writes the remaining time
 * as HH:MM:SS into the view model's countdownText. When the countdown finishes, the activity
 * reloads the order details and then cancels the countdown.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicReference

/**
 * The start duration is read once, here; the !! throws if the reference holds null.
 */
class CountdownTimer internal constructor(millisInFuture: AtomicReference<Long?>, private val activity: OrderDetailsActivity) :
    CountDownTimer(millisInFuture.get()!!, 1000) {

    override fun onFinish() {
        activity.loadOrderDetails()
        activity.cancelCountdown()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Any exception while reading activity state is printed and not rethrown, so later ticks
        // still run.
        try {
            // Split the remaining time into hours, minutes and seconds
            val hour = millisUntilFinished / 3600000
            // For example, 3725000 ms gives hour 1, rest 125000, minute 2, second 5, shown as
            // 01:02:05.
            val rest = millisUntilFinished - hour * 3600000
            val minute = rest / 60000
            val second: Long = (rest - minute * 60000) / 1000
            var hourStr: String
            var minuteStr: String
            var secondStr: String
            hourStr = if (hour > 9) {
                hour.toString() + ""
            } else {
                "0$hour"
            }
            minuteStr = if (minute > 9) {
                minute.toString() + ""
            } else {
                "0$minute"
            }
            secondStr = if (second > 9) {
                "$second"
            } else {
                "0$second"
            }

            // tradeType 1 and 2 use different label prefixes; any other value leaves the text as
            // it was.
            if (activity.mOrderDetails.tradeType == 1) {
                activity.binding.viewModel?.countdownText?.set("距抢购结束：$hourStr:$minuteStr:$secondStr")
            } else if (activity.mOrderDetails.tradeType == 2) {
                activity.binding.viewModel?.countdownText?.set("距尾款支付结束：$hourStr:$minuteStr:$secondStr")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
