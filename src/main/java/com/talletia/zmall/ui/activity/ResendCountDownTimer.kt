/*
 * Once-a-second countdown for the SMS resend view. Each tick shows the remaining whole seconds,
 * and on finish it re-enables the view and restores the resend label.
 */
package com.talletia.zmall.ui.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.talletia.zmall.R
import java.util.concurrent.atomic.AtomicReference

/**
 * The duration is read from the reference once, at construction; a null value throws.
 */
class ResendCountDownTimer internal constructor(
  millSeconds: AtomicReference<Long?>,
  private val view: TextView,
  private val activity: PromotionPageActivity
) : CountDownTimer(millSeconds.get()!!, 1000) {

  override fun onFinish() {
    view.isEnabled = true
    view.text = activity.getString(R.string.text_send_sms_resend)
  }

  override fun onTick(millisUntilFinished: Long) {
    try {
      // Integer division truncates, e.g. 59999 ms shows 59.
      view.text = "${millisUntilFinished / 1000}秒"
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
