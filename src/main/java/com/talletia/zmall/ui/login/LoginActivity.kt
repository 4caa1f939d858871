package com.talletia.zmall.ui.login

import android.os.Bundle
import base.BaseActivity
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.di.manager.UserManager
import javax.inject.Inject

/** "/login/login": hosts the login screens, starting at the SMS login. */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        // the nav graph is not in the tree: the first screen is added by a plain transaction
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LoginSmsFragment()).commit()
        }
    }
}
