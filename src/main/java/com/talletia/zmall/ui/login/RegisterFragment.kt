/*
 * Drives a phone registration screen. A data-bound view model holds the form fields and routes
 * taps to fragment methods that call the user API through RxJava. When the view is created, the
 * fragment loads a captcha image, builds an SMS countdown handler over the model's button state,
 * and reads a cached public key, fetching one only when none is stored. Sending an SMS code uses
 * the captcha session key saved by the captcha fetch. Registration encrypts both passwords with
 * the public key, registers, then loads the user profile; every subscription goes through
 * addDisposable.
 */
package com.talletia.zmall.ui.login

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseFragment2
import bus.EventBus
import cache.MemCacheInfo
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.ImageCode
import com.talletia.zmall.api.entity.UserInfo
import com.talletia.zmall.di.manager.UserManager
import app.databinding.RegisterBinding
import errors.ErrorHandler
import event.LoginSuccessEvent
import event.SmsFillEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import command.BindingCommand
import androidx.navigation.fragment.NavHostFragment
import app.redirect.PasswordEncryptor
import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler
import com.github.pwittchen.prefser.library.rx2.Prefser
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import javax.inject.Inject

class RegisterFragment : BaseFragment2() {

    /**
     * Holds the two-way bound form state. Its commands call back into the enclosing fragment, so
     * the model only works while that fragment's binding exists.
     */
    inner class RegisterViewModel {
        val phone = ObservableField<String>()
        val password = ObservableField<String>()
        val loading = ObservableBoolean(false)
        val confirmPassword = ObservableField<String>()
        val agreementChecked = ObservableBoolean(false)
        val privacyChecked = ObservableBoolean(false)
        val imageCode = ObservableField<String>()
        val smsCode = ObservableField<String>()
        val smsEnabled = ObservableBoolean(true)
        /**
         * smsEnabled and smsButtonText are handed to SmsCodeHandler in onViewCreated, together
         * with the idle and timer label strings.
         */
        val smsButtonText = ObservableField<CharSequence>("获取验证码")

        val refreshCaptchaCommand = BindingCommand<Unit>({ this@RegisterFragment.fetchImageCode() })
        val sendSmsCommand = BindingCommand<Unit>({ this@RegisterFragment.sendSmsCode() })
        /**
         * Flips the checkbox view directly; submitRegistration reads agreeCheck.isChecked, not the
         * agreementChecked field.
         */
        val toggleAgreementCommand = BindingCommand<Unit>({ binding.agreeCheck.isChecked = !binding.agreeCheck.isChecked })
        val privacyCommand = BindingCommand<Unit>({
            // Opens a router path with a title, an article id and a type passed as extras.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/setting/itemview")
                .withString("title", getString(R.string.bind_agreement_content))
                .withInt("article_id", 348)
                .withString("type", "privacy_policy")
                .navigation()
        })
        val submitCommand = BindingCommand<Unit>({ this@RegisterFragment.submitRegistration() })
    }

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Session id returned with the last captcha. It stays null until a fetch succeeds, and then an
     * empty string is sent with the SMS request.
     */
    private var imageCodeKey: String? = null
    /**
     * Read from preferences in onViewCreated, with an empty string when nothing is stored;
     * fetchPublicKey replaces it once the server returns a non-empty key.
     */
    private lateinit var publicKey: String
    lateinit var binding: RegisterBinding

    private lateinit var smsCodeHandler: SmsCodeHandler

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads prefser and before any command reaches
        // userApi or userManager.
        getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        // A new model is built for each view, so the typed form contents live only as long as the
        // view.
        binding.model = RegisterViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so it stops updating the model after the fragment is gone.
        smsCodeHandler.cancel()
    }

    override fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("用户注册")
        // Each new view loads a fresh captcha, which also refreshes imageCodeKey.
        fetchImageCode()

        // The handler gets only a weak reference, so it does not keep the activity alive.
        val activityRef = WeakReference(hostActivity)

        smsCodeHandler = SmsCodeHandler(
            activityRef,
            binding.model?.smsEnabled,
            binding.model?.smsButtonText,
            getString(R.string.btn_get_sms_code),
            getString(R.string.btn_get_sms_code_timer)
        )

        publicKey = prefser.get("public_key", String::class.java, "")

        if (publicKey.isEmpty()) {
            fetchPublicKey()
        }

        // A posted SmsFillEvent writes its code into inviteInput, the same field that gets focus
        // after an SMS is sent.
        addDisposable(EventBus.getDefault().toObservable(SmsFillEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> binding.inviteInput.setText(event.code) })
    }

    private fun fetchPublicKey() {
        addDisposable(userApi.getPublishKey()
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingDialog().dismiss() }
            .subscribe(object : Consumer<Map<String, String>> {
                // Only a non-empty key is saved to preferences and memory. A missing or blank
                // entry leaves publicKey empty, so the next view creation fetches again.
                override fun accept(map: Map<String, String>?) {
                    val key = map?.get("public_key")
                    if (!key.isNullOrEmpty()) {
                        prefser.put("public_key", key)
                        publicKey = key
                    }
                }
            }, { ErrorHandler.processThrowable(it) }))
    }

    private fun fetchImageCode() {
        addDisposable(userApi.getVCode("signupZteSms")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingDialog().dismiss() }
            .subscribe(object : Consumer<ImageCode> {
                override fun accept(imageCode: ImageCode?) {
                    imageCode?.let {
                        var base64 = it.base64Image
                        // Strip a data URI prefix such as "data:image/png;base64,"
                        val start = base64.indexOf(",")
                        // Only the text after the first comma is kept. For example,
                        // "data:image/png;base64,AAAA" becomes "AAAA", while a bare Base64 string
                        // with no comma is decoded unchanged.
                        if (start >= 0) base64 = base64.substring(start + 1)
                        val bytes = Base64.decode(base64, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
                        binding.captchaImage.setImageBitmap(bitmap)
                        // The session id is stored only after its image is shown, so the key
                        // always matches the captcha on screen.
                        imageCodeKey = it.sessId
                    }
                }
            }, { ErrorHandler.processThrowable(it) }))
    }

    private fun sendSmsCode() {
        val phone = binding.model?.phone?.get()
        val imageCode = binding.model?.imageCode?.get()

        // Both checks run before the loading dialog appears, so an empty field shows a toast and
        // sends no request.
        if (phone.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        if (imageCode.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入图形验证码", Toast.LENGTH_SHORT).show()
            return
        }

        getLoadingDialog().showLoading()

        // The typed captcha text and its session key are sent together, along with a fixed purpose
        // value.
        addDisposable(userApi.getSmsCode(phone, imageCode, imageCodeKey ?: "", "signup")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingDialog().dismiss() }
            .subscribe(object : Consumer<Any> {
                override fun accept(any: Any?) {
                    // The countdown starts only after the server accepts the request; on an error,
                    // the button stays as it was.
                    smsCodeHandler.start()
                    Toast.makeText(hostActivity, "已发送短信验证码", Toast.LENGTH_SHORT).show()
                    binding.inviteInput.requestFocus()
                }
            }, { ErrorHandler.processThrowable(it) }))
    }

    private fun submitRegistration() {
        val phone = binding.model?.phone?.get()
        // Checks run in order: phone, password, confirmation, match, SMS code, then agreement. The
        // first failure shows its toast and stops.
        if (phone.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        val password = binding.model?.password?.get()
        if (password.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        val confirmPassword = binding.model?.confirmPassword?.get()
        if (confirmPassword.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请确认密码", Toast.LENGTH_SHORT).show()
            return
        }
        // The plain-text passwords are compared before encryption, so a mismatch never reaches the
        // server.
        if (password != confirmPassword) {
            Toast.makeText(hostActivity, "两次输入的密码不相同", Toast.LENGTH_SHORT).show()
            return
        }
        val smsCode = binding.model?.smsCode?.get()
        if (smsCode.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入短信验证码", Toast.LENGTH_SHORT).show()
            return
        }
        if (!binding.agreeCheck.isChecked) {
            Toast.makeText(hostActivity, "请阅读并接受《示例商店隐私政策》", Toast.LENGTH_SHORT).show()
            return
        }

        // Both values are encrypted with the same current publicKey, which may still be the empty
        // default if no fetch has succeeded.
        val encryptedPwd1 = PasswordEncryptor.encrypt(password, publicKey)
        val encryptedPwd2 = PasswordEncryptor.encrypt(confirmPassword, publicKey)

        getLoadingDialog().showMessage("注册中，请稍候", null)

        // The register call and the profile fetch run in sequence. flatMap starts updateUserInfo
        // only after register emits, and reads memCacheInfo.userToken at that moment.
        addDisposable(userManager.register(phone, encryptedPwd1!!, encryptedPwd2!!, smsCode)
            .flatMap { userManager.updateUserInfo(memCacheInfo.userToken) }
            .doOnTerminate { getLoadingDialog().dismiss() }
            .subscribe(object : Consumer<UserInfo> {
                override fun accept(userInfo: UserInfo?) {
                    // On success, a LoginSuccessEvent is posted for other subscribers, then the
                    // host activity is closed instead of navigating back.
                    EventBus.getDefault().post(LoginSuccessEvent())
                    Toast.makeText(hostActivity, "注册成功！", Toast.LENGTH_SHORT).show()
                    hostActivity.finish()
                }
            }, { ErrorHandler.processThrowable(it) }))
    }
}
