/*
 * Binds a phone number to the account whose "userinfo" argument the fragment receives. The user
 * loads a graphic code, requests an SMS code and then submits the phone and SMS code. Loading the
 * graphic code returns an image and a sessionId. The SMS request needs the phone, the typed
 * graphic code and that sessionId. A successful bind posts a LoginSuccessEvent and finishes the
 * host activity. Every subscription is added to the base fragment's disposable composite.
 */
package com.talletia.zmall.ui.login

import android.content.Context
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
import com.talletia.zmall.di.manager.UserManager

import bus.EventBus

import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference

import javax.inject.Inject

import app.redirect.RxSchedulers
import app.redirect.SmsCodeHandler

import errors.ErrorHandler

import app.databinding.BindPhoneBinding

import event.LoginSuccessEvent
import command.BindingCommand

import base.BaseFragment2

class BindPhoneFragment: BaseFragment2() {
    override fun isBackEnabled(): Boolean {
        return true
    }


    /**
     * Goes back one destination in the navigation graph.
     */
    override fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    lateinit var binding: BindPhoneBinding
    /**
     * Filled from the "userinfo" argument and passed unchanged to bindPhone2, with null turned
     * into an empty string.
     */
    private var userInfoJson:String?=""

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userApi: UserApi

    private lateinit var smsCodeHandler: SmsCodeHandler
    /**
     * Set only when a graphic code loads, so requestSmsCode checks isInitialized and does not read
     * it before the first image arrives.
     */
    lateinit var sessionId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that userApi and userManager exist before onActivityCreated
        // starts the first request.
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phone, container, false)
        // The model must be set here, because onActivityCreated reads its sendEnabled and sendText
        // observables to build the SmsCodeHandler.
        binding.model = BindPhoneForm()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("绑定手机号")
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        userInfoJson = arguments?.getString("userinfo")
        // A WeakReference does not keep the activity from being garbage-collected.
        val weakRefcontext = WeakReference<Context>(hostActivity)
        val model = binding.model
        smsCodeHandler = SmsCodeHandler(weakRefcontext, model?.sendEnabled, model?.sendText, getString(R.string.sms_code), getString(R.string.resend_sms_code_after))
        loadImageCode()
    }

    /**
     * An inner class, so its commands can call the fragment's private methods and read its
     * binding.
     */
    inner class BindPhoneForm {
        val phone = ObservableField<String>()
        val code = ObservableField<String>()
        val graphicCode = ObservableField<String>()
        val sendEnabled = ObservableBoolean(true)
        val sendText = ObservableField<CharSequence>("获取验证码")

        /**
         * The fallback empty strings never reach bindPhone, because validation has already
         * rejected a null or empty phone or code.
         */
        val bindCommand = BindingCommand<Unit> {
            if (validatePhoneAndCode()) {
                bindPhone(phone.get() ?: "", code.get() ?: "")
            }
        }

        /**
         * Only the phone is checked here. requestSmsCode checks the phone again, as well as the
         * graphic code and the session.
         */
        val smsCommand = BindingCommand<Unit>{
            if (phone.get().isNullOrEmpty()) {
                Toast.makeText(hostActivity,"请输入手机手机号", Toast.LENGTH_SHORT).show()
            } else {
                requestSmsCode(phone.get() ?: "")
            }
        }

        /**
         * Fetches a new image together with a new sessionId, which replaces the old one.
         */
        val refreshCommand = BindingCommand<Unit> {
            loadImageCode()
        }
    }
    /**
     * 验证手机和验证码
     *
     * @return true的时候校验通过
     */
    private fun validatePhoneAndCode(): Boolean {
        val model = binding.model
        val phone = model?.phone?.get()
        if (phone.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return false
        }
        val code = model?.code?.get()
        if (code.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun requestSmsCode(phone: String) {
        val model = binding.model
        val phoneNo = model?.phone?.get()
        val vCode = model?.graphicCode?.get()
        if (phoneNo.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        if (vCode.isNullOrEmpty()) {
            Toast.makeText(hostActivity, "请输入图形验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // Guards the lateinit property, since reading it before the first graphic code loads would
        // throw.
        if (!::sessionId.isInitialized) {
            Toast.makeText(hostActivity, "请刷新图形验证码", Toast.LENGTH_SHORT).show()
            return
        }
        loadingView().show()
        val disposable = userApi.getSmsCode(phoneNo, vCode, sessionId, "login")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingView().hide()  }
            .subscribe({
                // The countdown starts only after the server accepts the request.
                smsCodeHandler.startCountdown()
                Toast.makeText(hostActivity,"已发送短信验证码", Toast.LENGTH_SHORT).show()
            }, ErrorHandler::processThrowable)
        addDisComposite(disposable)
    }

    private fun loadImageCode(){
        val disposable = userApi.getVCode("loginZteSms")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingView().hide()  }
            .subscribe({
                it?.let {
                    val src = it.base64Image
                    // Removes a data-URI prefix. For "data:image/png;base64,AAAA" only "AAAA" is
                    // decoded, and a string with no comma is decoded whole.
                    val i = src.indexOf(",")
                    val base64Image = if (i >= 0) {
                        src.substring(i + 1)
                    } else {
                        src
                    }
                    val byte = Base64.decode(base64Image, Base64.DEFAULT)
                    val bm = BitmapFactory.decodeStream(ByteArrayInputStream(byte))
                    binding.clearButton.setImageBitmap(bm)
                    // Stored together with the displayed image, so a later SMS request sends the
                    // session that matches the code the user sees.
                    sessionId = it.sessId
                }
            }, ErrorHandler::processThrowable)
        addDisComposite(disposable)
    }


    /**
     * 绑定手机
     */
    private fun bindPhone(phone: String, code: String) {
        loadingView().show()
        // "mobile" is sent together with the phone, the SMS code and the stored userinfo JSON.
        val disposable = userManager.bindPhone2(phone, "mobile", code, userInfoJson?:"")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingView().hide() }
            .subscribe({
                EventBus.getInstance().post(LoginSuccessEvent())
                Toast.makeText(hostActivity, "登录成功！", Toast.LENGTH_SHORT).show()
                // Finishing the host activity ends the whole flow, not just this fragment.
                hostActivity.finish()
            }, ErrorHandler::processThrowable)
        addDisComposite(disposable)
    }

    override fun onDestroy() {
        // Stops the handler before the fragment is torn down.
        smsCodeHandler.stop()
        super.onDestroy()
    }
}
