/*
 * Runs a screen that sends a goods notification request for a shop, item and sku after mobile
 * verification. An image code is fetched first, and its response supplies the sessionId that the
 * SMS request needs. The SMS code must then be requested before submitting, so the order is image
 * code, SMS, submit. NotifyForm's commands route taps to these three steps, and every request is
 * registered with addDisposable. SmsCodeHandler receives the form's buttonEnabled and hint, is
 * started after a successful SMS send and is cancelled in onDestroy.
 */
package com.talletia.zmall.ui.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi

import app.databinding.GoodsNotifyBinding

import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler

import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.jvm.JvmField

import cache.MemCacheInfo

import command.BindingCommand

import base.BaseActivity2

@Route(path = "/goods/notify")
class GoodsNotifyActivity: BaseActivity2() {
  /**
   * Data-binding view model for the layout. It is an inner class so its hint default can be read
   * from the activity's resources.
   */
  inner class NotifyForm {
    val mobile = ObservableField<String>()
    val imgCode = ObservableField<String>()
    val smsCode = ObservableField<String>()
    val buttonEnabled = androidx.databinding.ObservableBoolean(true)
    val hint = ObservableField<CharSequence>(this@GoodsNotifyActivity.resources.getString(R.string.pay_get_sms))

    val imgCodeAction = BindingCommand<Unit>({
      loadImgCode()
    })

    val smsAction = BindingCommand<Unit>({
      sendSmsCode()
    })

    val submitAction = BindingCommand<Unit>({
      doSubmit()
    })
  }

  /**
   * Step codes for validateStep: smsStep checks the mobile and image code, and submitStep also
   * checks the SMS code.
   */
  private val smsStep = 1
  private val submitStep = 2

  /**
   * Set only by a successful image-code load; sendSmsCode checks isInitialized and reloads the
   * image code when it is missing.
   */
  private lateinit var sessionId: String
  @Inject
  lateinit var productApi: ProductApi
  @Inject
  lateinit var userApi: UserApi
  @Autowired
  @JvmField var shopId: Int = 0
  @Autowired
  @JvmField var itemId: Int = 0
  @Autowired
  @JvmField var skuId: Int = 0
  @Inject
  lateinit var  memCacheInfo: MemCacheInfo
  lateinit var  binding: GoodsNotifyBinding
  private lateinit var  smsCodeHandler: SmsCodeHandler

  override fun isAllowBack(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model must exist before SmsCodeHandler is built below, since that handler takes its
    // buttonEnabled and hint fields.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_notify)
    binding.viewModel = NotifyForm()
    getActivityComponent().inject(this)
    ARouter.getInstance().inject(this)
    setToolbarTitle(R.string.notify_goods_title)
    loadImgCode()
    val act = activity;
    smsCodeHandler = SmsCodeHandler(
          WeakReference<Activity?>(act),
          binding.viewModel?.buttonEnabled,
          binding.viewModel?.hint,
          this@GoodsNotifyActivity.getString(R.string.pay_get_sms_refresh),
          this@GoodsNotifyActivity.getString(R.string.pay_get_sms)
      );
  }

  override fun onDestroy() {
    super.onDestroy()
    smsCodeHandler.cancel()
  }

  private fun onSubmitTerminate() {

  }

  /**
   * Sends the request only after the submit-step check, whose non-empty checks keep the !! reads
   * of mobile and smsCode from throwing. Success shows a toast and finishes the screen, and errors
   * go to DoSubmitErrorHandler.
   */
  private fun doSubmit() {
    if (validateStep(submitStep)) {
      val observer = productApi.goodsNotify(
              shopId, itemId, skuId,
              binding.viewModel?.mobile?.get()!!, "verify",
              binding.viewModel?.smsCode?.get()!!,
              memCacheInfo.getToken())
          .compose(RxSchedulers.ioMain())
          .doOnTerminate {
            onSubmitTerminate()
          }.subscribe({
            val result = it
            println("---notify result: ---")
            println(result)

            Toast.makeText(this, R.string.notify_goods_success, Toast.LENGTH_SHORT).show()

            finish();
          }, {
            DoSubmitErrorHandler(it)
          })
      addDisposable(observer)
    }
  }

  private fun onImgCodeTerminate() {

  }

  /**
   * Fetches an image code, shows it in closeImage and stores its session id. It runs on create, on
   * a tap, after a missing session and after a failed SMS request.
   */
  private fun loadImgCode() {
    val observer =
        userApi.getVCode("mobile")
            .compose(RxSchedulers.ioMain())
            .doOnTerminate {
              onImgCodeTerminate()
            }.subscribe({
              it?.let {
                var base64Image = it.base64Image
                // Drop a data URI prefix before decoding
                val commaIndex = base64Image.indexOf(",")
                // For example, "data:image/png;base64,XYZ" becomes "XYZ"; a string without a comma
                // is decoded as it is.
                if(commaIndex >= 0) {
                  base64Image = base64Image.substring(commaIndex + 1)
                }
                val imageBytes = Base64.decode(base64Image, 0)
                val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(imageBytes))
                binding.closeImage.setImageBitmap(bitmap)
                // Each new image code replaces the session id, so the SMS request pairs the typed
                // code with the latest image.
                this.sessionId = it.sessId
              }
            }, {
              GetImgCodeErrorHandler(it)
            })
    addDisposable(observer)
  }

  private fun onSmsTerminate() {

  }

  /**
   * Success starts smsCodeHandler and disables the button. Failure shows the error message, loads
   * a fresh image code and re-enables the button.
   */
  private fun sendSmsCode() {
    if (validateStep(smsStep)) {
      if (!this::sessionId.isInitialized) {
        Toast.makeText(this,
                R.string.user_register_invalid_voucher, Toast.LENGTH_SHORT)
            .show()
        loadImgCode()
        return
      }
      // validateStep has just rejected null or empty values, so these !! reads do not throw.
      val mobile = binding.viewModel?.mobile?.get()!!
      val imgCode = binding.viewModel?.imgCode?.get()!!

      val observer =
          userApi.getVerifySmsCode(
              mobile, imgCode, sessionId,
              "verify", "mobile", memCacheInfo.getToken(), "")
              .compose(RxSchedulers.ioMain())
              .doOnTerminate {
                onSmsTerminate()
              }
              .subscribe({
                smsCodeHandler.start()
                binding.viewModel?.buttonEnabled?.set(false)
                Toast.makeText(activity,
                    resources.getString(R.string.pay_get_sms_sus), Toast.LENGTH_SHORT)
                    .show()
              }, {
                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT)
                    .show()
                // A failed request invalidates the image code, so fetch a new one
                loadImgCode()
                binding.viewModel?.buttonEnabled?.set(true)
              })
      addDisposable(observer)
    }
  }

  /**
   * Shows a toast for the first failing field and returns false. Any other step value passes
   * unchecked, and the submit step also requires the image code even though doSubmit does not send
   * it.
   */
  private fun validateStep(step: Int):Boolean {
    val mobile = binding.viewModel?.mobile?.get()
    val imgCode = binding.viewModel?.imgCode?.get()
    val smsCode = binding.viewModel?.smsCode?.get()

    if (smsStep == step) {
      // Only a minimum length of 11 is enforced: 10 characters fail, while 12 or more pass
      // whatever they contain.
      if (mobile.isNullOrEmpty() || mobile.length < 11) {
        Toast.makeText(this, R.string.user_register_invalid_phone, Toast.LENGTH_SHORT)
            .show()
        return false
      }
      if (imgCode.isNullOrEmpty()) {
        Toast.makeText(this,
                R.string.user_register_invalid_voucher, Toast.LENGTH_SHORT)
            .show()
        return false
      }
    } else if (submitStep == step) {
      if (mobile.isNullOrEmpty() || mobile.length < 11) {
        Toast.makeText(this,
            R.string.user_register_invalid_phone, Toast.LENGTH_SHORT)
            .show()
        return false
      }
      if (imgCode.isNullOrEmpty()) {
        Toast.makeText(this,
                R.string.user_register_invalid_voucher, Toast.LENGTH_SHORT)
            .show()
        return false
      }
      if (smsCode.isNullOrEmpty()) {
        Toast.makeText(this,
                R.string.user_register_invalid_sms, Toast.LENGTH_SHORT)
            .show()
        return false
      }
    }

    return true
  }
}
