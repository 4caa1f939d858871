/*
 * Error callback that runs processThrowable first, then loadCaptchaOf with the fragment's
 * loginType as read when the error arrives.
 */
package com.talletia.zmall.ui.login

import errors.processThrowable

internal class LoginSmsFragmentViewModelLoginByPwdClosure3(private val fragment: LoginSmsFragment) : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        processThrowable(e)
        fragment.loadCaptchaOf(fragment.loginType)
    }
}
