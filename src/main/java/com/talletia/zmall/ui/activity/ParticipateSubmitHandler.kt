/*
 * Acts as the callback for a promotion participation request: it logs the result, re-enables the
 * submit button and, on success, shows the redeem message through the activity.
 */
package com.talletia.zmall.ui.activity

import androidx.appcompat.widget.AppCompatButton
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.CommonResult
import java.util.concurrent.atomic.AtomicReference

internal class ParticipateSubmitHandler(
  private val button: AtomicReference<AppCompatButton?>,
  private val activity: PromotionPageActivity
) : (CommonResult?) -> Unit {
  override fun invoke(commonResult: CommonResult?) {
    handleParticipateResult(commonResult)
  }

  fun handleParticipateResult(commonResult: CommonResult?) {
    println("---promotion preParticipateAdd result: ---")
    println(commonResult)
    // The button is re-enabled whatever the outcome, including a null or failed result.
    button.get()!!.isEnabled = true

    // The message appears only when status is exactly "success"; a null result or any other status
    // shows nothing.
    if (commonResult != null && commonResult.status == "success") {
      val msg: String = activity.getString(R.string.text_prize_redeem_success_msg)
      activity.showRedeemResult(msg)
    }
  }
}
