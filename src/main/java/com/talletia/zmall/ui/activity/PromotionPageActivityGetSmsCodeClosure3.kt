package com.talletia.zmall.ui.activity

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.util.concurrent.atomic.AtomicReference

/**
 * Error callback for the SMS code request. It re-enables the send view, calls cancelSmsTimer,
 * toasts the error and then loads a new image code of the same type the redeem-code path uses.
 */
internal class PromotionPageActivityGetSmsCodeClosure3(
  private val view: TextView,
  private val activity: PromotionPageActivity,
  private val imgCodeImage: AtomicReference<ImageView?>
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // Re-enabling the view together with cancelling the timer lets a new request be made at once.
    view.isEnabled = true
    activity.cancelSmsTimer()
    Toast.makeText(activity.context, throwable.message, Toast.LENGTH_SHORT).show()
    activity.loadImgCode(imgCodeImage.get()!!, "loginZteSms")
  }
}
