/*
 * Once-a-second countdown for a running task. Each tick stores the remaining seconds on the
 * activity and shows them in the countdown layout. When time runs out, it finishes the current
 * task and hides the layout.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.talletia.zmall.R
import kotlin.math.ceil

class TaskCountDownTimer internal constructor(
  duration: Long,
  private val activity: PromotionPageActivity
) : CountDownTimer(duration, 1000) {
  override fun onFinish() {
    activity.finishCurrentTask()
    activity.binding.countdownLayout.visibility = View.GONE
  }

  override fun onTick(millisUntilFinished: Long) {
    try {
      // This rounds up, e.g. 4001 ms gives 5 and 4000 ms gives 4.
      activity.countdownSeconds = ceil(millisUntilFinished.toDouble() / 1000).toInt()
      activity.binding.countdownText.text = String.format(
        activity.resources.getString(R.string.text_task_countdown_text),
        activity.countdownSeconds
      )
      // The layout is made visible on every tick, so it shows from the first tick on.
      activity.binding.countdownLayout.visibility = View.VISIBLE
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
