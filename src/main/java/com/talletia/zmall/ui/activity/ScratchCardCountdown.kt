/*
 * Runs the scratch card wait, ticking every 1000 ms. Each tick stores the rounded-up seconds left
 * on the activity and shows them in countdownLayout. On finish it calls finishTaskOnCountDown,
 * then hides the layout.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.talletia.zmall.R

class ScratchCardCountdown : CountDownTimer {

    private val activity: ScratchCardActivity

    constructor(millisInFuture: Long, activity: ScratchCardActivity) : super(millisInFuture, 1000) {
        this.activity = activity
    }

    override fun onFinish() {
        activity.finishTaskOnCountDown()

        activity.binding.countdownLayout.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        try {

            // Rounds up, so 1500 ms left shows 2 seconds and 0 is never shown mid-count.
            activity.countdownSeconds = Math.ceil(millisUntilFinished.toDouble() / 1000).toInt()

            activity.binding.countdownText.text = java.lang.String.format(activity.resources.getString(R.string.wait_x_second_to_get_prize), activity.countdownSeconds)

            activity.binding.countdownLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
