/*
 * Handles a successful result by ignoring the UserInfo, posting LoginSuccessEvent to the default
 * EventBus, toasting success with the activity as context, and finishing that activity.
 */
package com.talletia.zmall.ui.login

import android.widget.Toast
import com.talletia.zmall.api.entity.UserInfo
import bus.EventBus
import event.LoginSuccessEvent

internal class LoginSmsFragmentViewModelLoginBySmsClosure3(private val fragment: LoginSmsFragment) : ((UserInfo) -> Unit) {
    override fun invoke(info: UserInfo) {
        EventBus.getDefault().post(LoginSuccessEvent())
        Toast.makeText(fragment.activityOf(), "登录成功！", Toast.LENGTH_SHORT).show()
        fragment.activityOf().finish()
    }
}
