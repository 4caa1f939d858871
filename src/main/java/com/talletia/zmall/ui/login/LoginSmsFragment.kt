package com.talletia.zmall.ui.login

import android.app.Activity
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
import androidx.navigation.fragment.NavHostFragment
import app.databinding.LoginSmsBinding
import app.redirect.PasswordEncryptor
import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler
import base.BaseFragment2
import cache.MemCacheInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.di.manager.UserManager
import command.BindingCommand
import errors.ErrorHandler
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import javax.inject.Inject

/** The login screen: phone, image code and SMS code; a tap on the mode row switches to the password login and the UAC (staff) login. */
class LoginSmsFragment : BaseFragment2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var prefser: Prefser

    lateinit var binding: LoginSmsBinding
    private lateinit var smsCodeHandler: SmsCodeHandler
    private var sessionId = ""
    val loginType = "loginZteSms"
    /** 0 SMS code, 1 phone and password, 2 UAC (employee number, password, UAC code). */
    var loginMode = 0

    inner class ViewModel {
        val phone = ObservableField<String>()
        val smsCode = ObservableField<String>()
        val vcode = ObservableField<String>()
        val password = ObservableField<String>()
        val confirmPassword = ObservableField<String>()
        val nickname = ObservableField<String>()
        val title = ObservableField<CharSequence>("获取验证码")
        val agreed = ObservableBoolean(false)
        val privacyChecked = ObservableBoolean(false)
        val submitEnabled = ObservableBoolean(true)
        val codeEnabled = ObservableBoolean(true)

        val submitCommand = BindingCommand<Unit> {
            when (loginMode) {
                1 -> loginByPwd()
                2 -> loginByUac()
                else -> loginBySms()
            }
        }
        val verificationCodeCommand = BindingCommand<Unit> { requestSmsCode() }
        val reloadCaptchaCommand = BindingCommand<Unit> { loadCaptchaOf(loginType) }
        val finishCommand = BindingCommand<Unit> { activityOf().finish() }
        val backCommand = BindingCommand<Unit> { activityOf().finish() }
        val regCommand = BindingCommand<Unit> { NavHostFragment.findNavController(this@LoginSmsFragment).navigate(R.id.registerFragment) }
        val privacyPolicyCommand = BindingCommand<Unit> {
            ARouter.getInstance().build("/setting/itemview")
                .withString("title", "隐私政策")
                .withInt("article_id", 348)
                .withString("type", "privacy_policy")
                .navigation()
        }

        fun loginBySms() {
            val mobile = phone.get()
            val code = smsCode.get()
            if (mobile.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入手机号码", Toast.LENGTH_SHORT).show()
                return
            }
            if (code.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入短信验证码", Toast.LENGTH_SHORT).show()
                return
            }
            if (!agreed.get()) {
                Toast.makeText(activityOf(), "请阅读并同意隐私政策", Toast.LENGTH_SHORT).show()
                return
            }
            loadingView().show()
            addDisComposite(userManager.loginWithSms(mobile, "app", code)
                .flatMap(LoginSmsFragmentViewModelLoginBySmsClosure(this@LoginSmsFragment))
                .doOnTerminate { loadingView().hide() }
                .subscribe(LoginSmsFragmentViewModelLoginBySmsClosure3(this@LoginSmsFragment),
                    LoginSmsFragmentViewModelLoginBySmsClosure4(this@LoginSmsFragment)))
        }

        fun loginByPwd() {
            val mobile = phone.get()
            val pwd = password.get()
            val vCode = vcode.get()
            if (mobile.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入手机号码", Toast.LENGTH_SHORT).show()
                return
            }
            if (pwd.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入密码", Toast.LENGTH_SHORT).show()
                return
            }
            if (vCode.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入图形验证码", Toast.LENGTH_SHORT).show()
                return
            }
            if (!agreed.get()) {
                Toast.makeText(activityOf(), "请阅读并同意隐私政策", Toast.LENGTH_SHORT).show()
                return
            }
            withPublicKey { key ->
                loadingView().show()
                addDisComposite(userManager.loginWithPassword(mobile, PasswordEncryptor.encrypt(pwd, key), vCode, sessionId, "app")
                    .doOnTerminate { loadingView().hide() }
                    .subscribe(LoginSmsFragmentViewModelLoginByPwdClosure2(this@LoginSmsFragment),
                        LoginSmsFragmentViewModelLoginByPwdClosure3(this@LoginSmsFragment)))
            }
        }

        fun loginByUac() {
            val employeeId = nickname.get()
            val pwd = password.get()
            val uacCode = smsCode.get()
            if (employeeId.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入工号", Toast.LENGTH_SHORT).show()
                return
            }
            if (pwd.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入密码", Toast.LENGTH_SHORT).show()
                return
            }
            if (uacCode.isNullOrEmpty()) {
                Toast.makeText(activityOf(), "请输入UAC验证码", Toast.LENGTH_SHORT).show()
                return
            }
            withPublicKey { key ->
                loadingView().show()
                addDisComposite(userManager.loginWithUac(employeeId, PasswordEncryptor.encrypt(pwd, key), uacCode, "app")
                    .doOnTerminate { loadingView().hide() }
                    .subscribe(LoginSmsFragmentViewModelLoginByUacClosure2(this@LoginSmsFragment),
                        LoginSmsFragmentViewModelLoginByUacClosure3))
            }
        }
    }

    fun activityOf(): Activity = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_sms, container, false)
        binding.viewModel = ViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = binding.viewModel!!
        smsCodeHandler = SmsCodeHandler(WeakReference(activityOf()), model.codeEnabled, model.title, "获取验证码", "%d秒后重发")
        loadCaptchaOf(loginType)
        binding.textAction.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.findPwdFragment) }
        binding.layoutPasswordMode.setOnClickListener {
            loginMode = (loginMode + 1) % 3
            binding.textTitle.text = arrayOf("短信登录", "密码登录", "员工登录")[loginMode]
        }
    }

    /** The server's RSA public key for the password (kept in prefser as "public_key"), fetched once. */
    private fun withPublicKey(use: (String) -> Unit) {
        val cached = prefser.get("public_key", String::class.java, "")
        if (cached.isNotEmpty()) {
            use(cached)
            return
        }
        addDisComposite(userApi.getPublishKey()
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ map ->
                val key = map["public_key"]
                if (!key.isNullOrEmpty()) {
                    prefser.put("public_key", key)
                    use(key)
                }
            }, LoginSmsFragmentGetPublicKeyClosure3))
    }

    /** Loads the image code that sending an SMS code asks for. */
    fun loadCaptchaOf(type: String) {
        addDisComposite(userApi.getVCode(type)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                val src = it.base64Image
                val bytes = Base64.decode(src.substring(src.indexOf(",") + 1), Base64.DEFAULT)
                binding.imageClear.setImageBitmap(BitmapFactory.decodeStream(ByteArrayInputStream(bytes)))
                sessionId = it.sessId
            }, LoginSmsFragmentGetVCodeClosure3))
    }

    private fun requestSmsCode() {
        val model = binding.viewModel!!
        val mobile = model.phone.get()
        val vCode = model.vcode.get()
        if (mobile.isNullOrEmpty()) {
            Toast.makeText(activityOf(), "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        if (vCode.isNullOrEmpty()) {
            Toast.makeText(activityOf(), "请输入图形验证码", Toast.LENGTH_SHORT).show()
            return
        }
        loadingView().show()
        addDisComposite(userApi.getSmsCode(mobile, vCode, sessionId, "login")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingView().hide() }
            .subscribe({
                smsCodeHandler.start()
                Toast.makeText(activityOf(), "已发送短信验证码", Toast.LENGTH_SHORT).show()
            }, {
                ErrorHandler.processThrowable(it)
                loadCaptchaOf(loginType)
            }))
    }

    override fun onDestroy() {
        if (::smsCodeHandler.isInitialized) smsCodeHandler.stop()
        super.onDestroy()
    }
}
