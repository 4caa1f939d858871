package com.talletia.zmall.ui.login

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import base.BaseActivity
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.R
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
        // the login screens' nav graph (xml/nav_login), its fragments shown in the content view by the activity's own fragment manager
        val navController = NavHostController(this)
        navController.setLifecycleOwner(this)
        navController.setOnBackPressedDispatcher(onBackPressedDispatcher)
        navController.setViewModelStore(viewModelStore)
        navController.navigatorProvider.addNavigator(FragmentNavigator(this, supportFragmentManager, android.R.id.content))
        navController.setGraph(R.xml.nav_login)
        Navigation.setViewNavController(findViewById(android.R.id.content), navController)
    }
}
