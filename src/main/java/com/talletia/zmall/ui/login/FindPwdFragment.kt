/*
 * Runs the password-recovery screen: it shows an image captcha, requests an SMS code for a phone
 * number, then submits a new password encrypted with a server public key. onActivityCreated builds
 * the SMS countdown handler over the view model's button state, loads the captcha and reads the
 * cached public key, fetching it only when the cache is empty. The view model's commands drive
 * validation and the network calls, and the captcha session id saved by loadVCode goes out with
 * the SMS request. Each Rx subscription is registered with addDisposable and hides the loader when
 * it terminates.
 */
package com.talletia.zmall.ui.login

import com.github.pwittchen.prefser.library.rx2.Prefser
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.fragment.NavHostFragment
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.redirect.PasswordEncryptor
import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler
import errors.ErrorHandler
import app.databinding.FindPwdBinding
import base.BaseFragment2
import command.BindingCommand

class FindPwdFragment : BaseFragment2() {

    lateinit var binding: FindPwdBinding

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var prefser: Prefser

    private lateinit var smsCodeHandler: SmsCodeHandler
    var vCodeId: String? = null
    lateinit var mPublickey :String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle("找回密码")
        rootView.setBackgroundColor(Color.TRANSPARENT)

        // 初始化 SmsCodeHandler
        val hostAct = WeakReference(hostActivity)
        // onCreateView has already run by this point, so binding.viewModel exists and the handler
        // gets the live button-enabled flag and button text that it updates during the countdown.
        smsCodeHandler = SmsCodeHandler(
            hostAct,
            binding.viewModel?.vCodeEnabled1,
            binding.viewModel?.vCodeText,
            getString(R.string.vcode_retry_text),
            getString(R.string.vcode_countdown_text)
        )

        loadVCode()

        // The cached key defaults to an empty string. That case triggers fetchPublicKey, and
        // mPublickey stays empty until the fetch succeeds.
        mPublickey = prefser.get("public_key", String::class.java, "")
        if (mPublickey.isEmpty()) {
            fetchPublicKey()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onActivityCreated reads userApi and prefser.
        fragmentComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<FindPwdBinding>(inflater, R.layout.fragment_find_pwd, container, false)
        binding = b
        b.viewModel = FindPwdViewModel()
        return b.root
    }

    override fun onDestroy() {
        // Stops the countdown that sendSmsCode starts after a successful request.
        smsCodeHandler.stop()
        super.onDestroy()
    }

    override fun onBackClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun handlesBack(): Boolean {
        return true
    }

    /** 找回密码页面的输入状态与命令 */
    inner class FindPwdViewModel {
        val phone = ObservableField<String>()
        val vCode = ObservableField<String>()
        val newPassword = ObservableField<String>()
        val confirmPassword = ObservableField<String>()
        var showImageCode = ObservableBoolean(false)
        var showPassword = ObservableBoolean(false)
        var imageCode = ObservableField<String>()

        // 供 SmsCodeHandler 使用的按钮状态与文字
        val vCodeEnabled1 = ObservableBoolean(true)
        /**
         * This is the initial label; SmsCodeHandler later takes over both this text and
         * vCodeEnabled1.
         */
        val vCodeText = ObservableField<CharSequence>("获取验证码")

        /**
         * The call runs only after validateInput passes. The elvis defaults just satisfy the
         * non-null parameters, because validation has already rejected null or empty fields.
         */
        val submitCommand: BindingCommand<Unit> = BindingCommand {
            if (validateInput()) {
                submitResetPassword(
                    phone.get() ?:"",
                    newPassword.get() ?:"",
                    confirmPassword.get() ?:"",
                    vCode.get() ?:""
                )
            }
        }

        /**
         * This checks only the phone. sendSmsCode re-reads the phone itself and also requires the
         * image captcha text.
         */
        val sendSmsCommand: BindingCommand<Unit> = BindingCommand {
            val p = phone.get()
            if (p.isNullOrEmpty()) {
                Toast.makeText(hostActivity, "请输入手机手机号", Toast.LENGTH_SHORT).show()
            } else {
                sendSmsCode(p)
            }
        }

        var refreshVCodeCommand: BindingCommand<Unit> = BindingCommand {
            // Reloads the captcha image, and the next successful load replaces vCodeId.
            this@FindPwdFragment.loadVCode()
        }

    }

    /**
     * Fields are checked in screen order, and the first failure shows a toast and returns false.
     * For example, phone "13800000000", code "1234", new "a1" and confirm "a2" pass the four
     * emptiness checks but stop at the mismatch.
     */
    private fun validateInput(): Boolean {
        val p = binding.viewModel?.phone?.get()
        if (p.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return false
        }
        val vc = binding.viewModel?.vCode?.get()
        if (vc.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        val newPwd = binding.viewModel?.newPassword?.get()
        if (newPwd.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入新密码", Toast.LENGTH_SHORT).show()
            return false
        }
        val confirmPwd = binding.viewModel?.confirmPassword?.get()
        if (confirmPwd.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入确认密码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (newPwd != confirmPwd) {
            Toast.makeText(hostActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * The phone number is sent as userId. Both passwords are encrypted separately with the same
     * mPublickey, so a key fetch that has not yet finished affects both. On success the screen
     * shows a toast and pops back.
     */
    private fun submitResetPassword(userId: String, newPwd: String, confirmPwd: String, verifyCode: String) {
        loader().show()

        // 密码加密处理
        val encPwd = PasswordEncryptor.encrypt(newPwd, mPublickey)
        val encConfirmPwd = PasswordEncryptor.encrypt(confirmPwd, mPublickey)

        addDisposable(
            userApi.findBackPwd(userId, encPwd!!, encConfirmPwd!!, verifyCode)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader().hide() }
                .subscribe(
                    {
                        Toast.makeText(hostActivity, "密码设置成功", Toast.LENGTH_SHORT).show()
                        NavHostFragment.findNavController(this).navigateUp()
                    },
                    ErrorHandler::processThrowable
                )
        )
    }

    /**
     * The key is written to both prefs and the field only when the response has a non-empty
     * "public_key" entry; otherwise the earlier value stays.
     */
    private fun fetchPublicKey() {
        addDisposable(
            userApi.getPublishKey()
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader().hide() }
                .subscribe(
                    { key ->
                        if (!key?.get("public_key").isNullOrEmpty()) {
                            // Stored under the same "public_key" name that onActivityCreated
                            // reads, so a later visit finds it cached and skips this request.
                            key?.get("public_key")?.let {
                                prefser.put("public_key", it).also {
                                    mPublickey = key?.get("public_key") ?: ""
                                }
                            }

                        }
                    },
                    ErrorHandler::processThrowable
                )
        )
    }

    private fun sendSmsCode(phone: String) {
        // This local shadows the parameter, so the value checked and sent is the view model's
        // current phone field.
        val phone = binding.viewModel?.phone?.get()
        val img = binding.viewModel?.imageCode?.get()
        if (phone.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        if (img.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入图形验证码", Toast.LENGTH_SHORT).show()
            return
        }

        loader().show()
        // vCodeId comes from the most recent captcha load. An empty id is sent if no load has
        // succeeded yet.
        val smsId = vCodeId ?: ""
        addDisposable(
            userApi.getSmsCode(phone, img, smsId, "forgot")
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader().hide() }
                .subscribe(
                    {
                        // 成功后启动 SmsCodeHandler 并提示
                        smsCodeHandler.start()
                        Toast.makeText(hostActivity, "已发送短信验证码", Toast.LENGTH_SHORT).show()
                    },
                    ErrorHandler::processThrowable
                )
        )
    }

    /**
     * Requests a captcha for the "forgotZteSms" scene, decodes its Base64 image into the ImageView
     * and records the session id that ties a later SMS request to this image.
     */
    private fun loadVCode() {

        addDisposable(
            userApi.getVCode("forgotZteSms")
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader().hide() }
                .subscribe(
                    { vCode ->
                        vCode?.let {
                            var base64 = it.base64Image
                            // Drops a data-URI prefix when present. For example,
                            // "data:image/png;base64,AAAA" has its comma at index 21, so
                            // substring(22) leaves "AAAA"; a string without a comma is decoded
                            // unchanged.
                            val idx = base64.indexOf(",")
                            if (idx >= 0) {
                                base64 = base64.substring(idx + 1)
                            }
                            val bytes = Base64.decode(base64, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
                            binding.vCodeImage.setImageBitmap(bitmap)
                            // The session id is saved only after the image is shown, so vCodeId
                            // always matches the captcha that is currently displayed.
                            vCodeId = it.sessId
                        }
                    },
                    ErrorHandler::processThrowable
                )
        )
    }
}
