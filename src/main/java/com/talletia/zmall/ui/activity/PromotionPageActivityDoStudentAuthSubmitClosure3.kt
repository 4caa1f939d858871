package com.talletia.zmall.ui.activity

import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import java.util.concurrent.atomic.AtomicReference

/**
 * Error callback for the student authentication submit. It re-enables the button and toasts the
 * error message, but stays silent when that message is null or empty.
 */
internal class PromotionPageActivityDoStudentAuthSubmitClosure3(
  private val button: AtomicReference<AppCompatButton?>,
  private val activity: PromotionPageActivity
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    button.get()!!.isEnabled = true
    val errMsg = throwable.message
    if (!errMsg.isNullOrEmpty()) {
      // Unlike the other error callbacks, this one uses the activity itself as the toast context.
      Toast.makeText(activity, throwable.message, Toast.LENGTH_SHORT).show()
    }
  }
}
