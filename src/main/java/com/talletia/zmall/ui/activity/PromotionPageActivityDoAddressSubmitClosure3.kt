/*
 * Error callback for the address submit. It re-enables the submit button and shows the throwable's
 * message as a short toast on the activity's context.
 */
package com.talletia.zmall.ui.activity

import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import java.util.concurrent.atomic.AtomicReference

internal class PromotionPageActivityDoAddressSubmitClosure3(
  private val button: AtomicReference<AppCompatButton?>,
  private val activity: PromotionPageActivity
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    button.get()!!.isEnabled = true
    Toast.makeText(activity.context, throwable.message, Toast.LENGTH_SHORT).show()
  }
}
