/*
 * Screen that confirms a login authorized by a scanned QR code string for the signed-in user.
 * onCreate sets up the layout, fills the injected fields, fills in the hint texts and opens the
 * login screen when no session is cached. Pressing confirm sends the QR string with the cached
 * token to the user API behind a progress dialog, and on a success status shows a toast and closes
 * the screen.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.CommonResult
import javax.inject.Inject
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import errors.processThrowable
import router.Router
import app.databinding.ItemButtonBinding
import base.BaseActivity2

@Route(path = "/login/authorized")
class AuthorizedLoginActivity : BaseActivity2() {
    lateinit var binding: ItemButtonBinding

    /**
     * Filled from the intent extra "qrCodeString" when onCreate calls the router injection.
     */
    @Autowired
    lateinit var qrCodeString: String

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun isLoginRequired() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authorized_login)
        // Field injection has to run before the login check below, which reads memCacheInfo.
        activityComponent().inject(this)
        Router.getInstance().inject(this)
        setTitleName(R.string.authorized_login)
        initViews()
        // Not signed in yet: open the login screen first
        if (!memCacheInfo.isLoggedIn()) {
            Router.getInstance().build("/login/login").navigation()
        }
    }


    private fun initViews() {
        binding.apply {
            userHintText.text = String.format(getString(R.string.authorized_login_user_hint), getString(R.string.app_name))
            operationHintText.text = String.format(getString(R.string.authorized_login_operation_hint), getString(R.string.app_name))
            confirmButton.setOnClickListener { doAuthorize() }
        }
    }

    private fun doAuthorize() {
        progressDialog().show(getString(R.string.authorizing), null)
        fun dismissProgress() = progressDialog().dismiss()
        // Sends the scanned QR string together with the current session token, through the shared
        // RxSchedulers transformer.
        val request = userApi.authorizeLogin(qrCodeString, memCacheInfo.getToken()).compose(RxSchedulers.applySchedulers())

        fun onResponse(value: CommonResult) {
            // Any other status leaves the screen open without a message, while errors go to
            // processThrowable instead.
            if (value.status == "success") {
                Toast.makeText(this, getString(R.string.authorize_success), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // doOnTerminate dismisses the dialog after both success and error, and the subscription is
        // handed to addDisposable.
        addDisposable(request.doOnTerminate(::dismissProgress).subscribe(::onResponse, ::processThrowable))

    }
}
