/*
 * Lets a logged-in user delete their account after an SMS code step and a final confirmation
 * dialog. onCreate sets up the binding and view model, injects dependencies, then checkLoginState
 * fills account, maskedAccount and accessToken from MemCacheInfo, or closes the screen for
 * logged-out or internal-employee users. The view model's BindingCommands route taps to
 * getCancelAccountSmsCode, onVerifyCodeClicked, confirmAlarmMsg and closePage. A six-character
 * code starts a 21-second countdown on the cancel button. Confirming in the dialog sends account
 * and code to UserApi.cancelAccount, clears the cached user and finishes.
 */
package com.talletia.zmall.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.di.manager.UserManager
import command.BindingCommand
import app.databinding.CancelAccountBaseBinding
import image.ImageLoader
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler
import app.redirect.maskMobile

@Route(path = "/login/cancel")
class CancelAccountActivity : BaseActivity2() {
    /**
     * Assigned first in onCreate; checkLoginState, setupHints and the timer callbacks all write
     * into its views, so none of them may run before it is set.
     */
    lateinit var binding: CancelAccountBaseBinding

    // Inject UserManager
    @Inject
    lateinit var userManager: UserManager

    // Inject UserApi
    @Inject
    lateinit var userApi: UserApi

    // Inject MemCacheInfo
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Built in onCreate from the view model's enabledState and buttonText, and started only after
     * the SMS code request succeeds.
     */
    private lateinit var smsCodeHandler: SmsCodeHandler
    /**
     * Set only on the logged-in, non-employee path of checkLoginState; getCancelAccountSmsCode
     * reads it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var accessToken: String
    /**
     * Both stay empty unless checkLoginState finds a logged-in, non-employee user; maskedAccount
     * is account passed through maskMobile for display.
     */
    private var account = ""
    private var maskedAccount = ""

    /**
     * Decremented before each redraw, so the first tick shows "20s"; it is separate from the view
     * model's countdown field.
     */
    private var countdown = 21
    /**
     * Runs for 21000 ms with a tick every 1000 ms, writing the remaining count onto cancelButton;
     * onFinish restores the label and enables the button. Started only from onVerifyCodeClicked.
     */
    private val countDownTimer = object : CountDownTimer(21000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countdown--
            binding.cancelButton.text = "${countdown}s"
        }

        override fun onFinish() {
            binding.cancelButton.text = "注销"
            binding.cancelButton.isEnabled = true
        }
    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Bind the view model
        binding = DataBindingUtil.setContentView<CancelAccountBaseBinding>(
            this,
            R.layout.activity_cancel_account
        ).also {
            // A fresh CancelAccountState for each creation; SmsCodeHandler and the commands below
            // work on its observables.
            it.viewModel = CancelAccountState()
        }

        // Inject dependencies
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)

        setToolbarTitle("注销账号")

        // Must follow injection, because it reads memCacheInfo, and the binding, because it loads
        // the avatar into closeIcon. It may call finish(), but onCreate still goes on to build the
        // handler and hints.
        checkLoginState()
        // Initialize SmsCodeHandler
        val weakReference = WeakReference(mActivity)
        // Receives the activity through a WeakReference, together with the two view-model
        // observables it is given to work on.
        smsCodeHandler = SmsCodeHandler(
            weakReference,
            binding.viewModel?.enabledState,
            binding.viewModel?.buttonText,
            getString(R.string.register_send_auth_code),
            getString(R.string.register_get_auth_code)
        )

        // Runs after checkLoginState so maskedAccount is already filled; on the paths that close
        // the screen it stays empty.
        setupHints()
    }


    /**
     * Requests the cancellation SMS code with accessToken; doOnTerminate hides the loading dialog
     * on both success and error. Only a successful reply starts smsCodeHandler and shows the
     * toast; errors go to CancelAccountSmsErrorHandler.
     */
    private fun getCancelAccountSmsCode() {
        dialogHelper().showLoading()

        // 调用获取注销短信验证码接口
        addDisposable(
            userApi.getCancelAccountSmsCode(accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { dialogHelper().hideLoading() }
                .subscribe({
                    smsCodeHandler.start()
                    Toast.makeText(mActivity, "已发送短信验证码", Toast.LENGTH_SHORT).show()
                }, CancelAccountSmsErrorHandler)
        )
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must choose. Confirm
     * sends account and the entered code (an empty string if null) to cancelAccount; on success it
     * shows a toast, calls clearUser and finishes, and errors go to
     * CancelAccountCancelErrorHandler. Cancel dismisses the dialog and also closes the screen.
     */
    private fun confirmAlarmMsg() {
       dialogHelper().createDialog()
           .title("提示")
               .message("注销后，您将无法通过任何方式恢复此账号及其数据。确认要注销此账号吗？")
           .positiveButton("注销") { dialog, i ->
               dialog.dismiss()
               dialogHelper().showLoading()
               addDisposable(
                   userApi.cancelAccount(account,binding.viewModel!!.code.get()?:"")
                       .compose(RxSchedulers.applySchedulers())
                       .doOnTerminate {
                           dialogHelper().hideLoading()
                       }
                       .subscribe({
                           Toast.makeText(mActivity, "已注销账号${account}", Toast.LENGTH_SHORT).show()

                           // 注销成功后，调用 clearUser 清除旧状态
                           memCacheInfo.clearUser()
                           // Runs after clearUser, so the screen closes only once the cached user
                           // state has been cleared.
                           finish()
                       }, CancelAccountCancelErrorHandler)
               )

           }
            .negativeButton("取消"){
                dialog, which ->
                dialog.dismiss()
                finish()
            }
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            .show()
    }

    /**
     * A logged-out user, or one for whom isInternalEmployee() == true (null counts as not an
     * employee), gets a toast and the screen finishes. Otherwise it stores account (empty if
     * null), its masked form and the token, and loads the avatar, circle-cropped, into closeIcon.
     * Any exception is printed and swallowed, leaving the fields at their defaults.
     */
    private fun checkLoginState() {
        try {
            val isLogin = memCacheInfo.isLoggedIn()
            if (isLogin) {
                //  查询如果是内部员工，将不予注销
                if (memCacheInfo.isInternalEmployee() == true) {
                    Toast.makeText(mActivity, "内部员工账号无法注销", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // 登录后的逻辑
                    account = memCacheInfo.getAccount()?:""
                    maskedAccount = maskMobile(account)
                    accessToken = memCacheInfo.getAccessToken()

                    Log.d("jdoe","==>${memCacheInfo.getUserInfo()?.portraitUrl}")

                    // 加载用户头像
                    ImageLoader.with(this)
                        .load(memCacheInfo.getUserInfo()?.portraitUrl)
                        .circleCrop()
                        .into(binding.closeIcon)
                }
            } else {
                Toast.makeText(mActivity, "请先登录想注销的账号", Toast.LENGTH_SHORT).show()

                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Formats the confirm_cancel_account string with maskedAccount for the title, shows
     * maskedAccount in counterText, and builds the warning in tv2 with only the middle sentence in
     * red.
     */
    private fun setupHints() {
        binding.titleText.text = String.format(resources.getString(R.string.confirm_cancel_account), maskedAccount)
        binding.counterText.text = maskedAccount

        // 设置上一串特殊红字
        val tv = findViewById<TextView>(R.id.tv2)
        val sb = StringBuilder()
        val warningHead = "注销后，您将无法使用此账号访问星辰服务、第三方应用和游戏。同时，与此账号关联的应用中的"
        val warningRed = "所有个人数据将被清除，且无法恢复"
        val warningTail = "。这些数据包括且不限于：\n" +
                "1.账号的基本信息、操作记录、资产。\n" +
                "2.账号通过星辰服务（包括星辰云、星辰客服、星辰手机商城、星辰应用商店、星辰主题）产生的个人数据，例如：订单信息、交易记录、上传至星辰云服务器的个人数据。\n" +
                "3.与账号关联的第三方应用和游戏中的个人数据。"
        sb.append(warningHead).append(warningRed).append(warningTail)

        // warningHead is appended first and is 43 characters long, so the span runs from 43 to 59
        // (end exclusive) and covers exactly the 16 characters of warningRed.
        val sbAbs = SpannableStringBuilder(sb.toString())
        // 第二段文字标红
        val size = warningHead.length
        // 起始处
        sbAbs.setSpan(ForegroundColorSpan(Color.parseColor("#ff0000")), size, size + warningRed.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv.text = sbAbs
    }

    /**
     * An inner class, so each BindingCommand can call the activity's private methods. code holds
     * the entered SMS code, enabledState and buttonText are handed to SmsCodeHandler, and
     * countdown is set to 1 when a six-character code is accepted.
     */
    inner class CancelAccountState {

        val code = ObservableField<String>()
        val enabledState = ObservableBoolean(true)
        val buttonText = ObservableField<CharSequence>("获取验证码")
        val countdown = ObservableInt(0)

        val sendSmsAction = BindingCommand<Unit> { getCancelAccountSmsCode() }

        val verifyAction = BindingCommand<Unit> { onVerifyCodeClicked() }

        val closeAction = BindingCommand<Unit> { closePage() }

        val confirmAction = BindingCommand<Unit> { confirmAlarmMsg() }
    }

    private fun closePage() {
        finish()
    }

    /**
     * Only the length is checked. A null or empty code prompts for input. Exactly 6 characters,
     * such as "123456", sets countdown to 1 and starts countDownTimer. Any other length, such as
     * 5, shows a length error. Nothing is sent to the server here.
     */
    private fun onVerifyCodeClicked() {
        val code = binding.viewModel!!.code.get()
        when (code?.length ?: 0) {
            0 -> {
                Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
            }
            6 -> {
                binding.viewModel!!.countdown.set(1)
                countDownTimer.start()
            }
            else -> {
                Toast.makeText(mActivity, "输入的验证码长度不正确", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
