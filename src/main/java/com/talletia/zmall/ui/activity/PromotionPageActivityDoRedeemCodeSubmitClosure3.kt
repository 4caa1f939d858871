/*
 * Error callback for the redeem-code submit. It re-enables the button, reloads the image code
 * under the same type string the SMS-code error path uses, and toasts the error message.
 */
package com.talletia.zmall.ui.activity

import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import java.util.concurrent.atomic.AtomicReference

internal class PromotionPageActivityDoRedeemCodeSubmitClosure3(
  private val button: AtomicReference<AppCompatButton?>,
  private val activity: PromotionPageActivity,
  private val imgCodeImage: AtomicReference<ImageView?>
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    button.get()!!.isEnabled = true
    // The type string differs from the "mobile" one used by the participate and verify-SMS paths.
    activity.loadImgCode(imgCodeImage.get()!!, "loginZteSms")
    Toast.makeText(activity.context, throwable.message, Toast.LENGTH_SHORT).show()
  }
}
