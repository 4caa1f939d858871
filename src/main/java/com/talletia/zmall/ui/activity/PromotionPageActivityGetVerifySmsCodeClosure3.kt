package com.talletia.zmall.ui.activity

import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.atomic.AtomicReference

/**
 * Error callback for the verify-SMS request. It re-enables the send view, calls cancelSmsTimer,
 * reloads the image code with the "mobile" type and reports the message through showRedeemError.
 */
internal class PromotionPageActivityGetVerifySmsCodeClosure3(
  private val view: TextView,
  private val activity: PromotionPageActivity,
  private val imgCodeImage: AtomicReference<ImageView?>
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    view.isEnabled = true
    activity.cancelSmsTimer()
    activity.loadImgCode(imgCodeImage.get()!!, "mobile")

    activity.showRedeemError(throwable.message)
  }
}
