/*
 * Function from UserInfo to ObservableSource that discards its input and returns whatever
 * userManager.updateUserInfo yields for the sid held in the fragment's memCacheInfo.
 */
package com.talletia.zmall.ui.login

import com.talletia.zmall.api.entity.UserInfo
import io.reactivex.ObservableSource

internal class LoginSmsFragmentViewModelLoginBySmsClosure(private val fragment: LoginSmsFragment) : ((UserInfo) -> ObservableSource<out UserInfo>) {
    override fun invoke(it: UserInfo): ObservableSource<out UserInfo> {
        return fragment.userManager.updateUserInfo(fragment.memCacheInfo.sid)
    }
}
