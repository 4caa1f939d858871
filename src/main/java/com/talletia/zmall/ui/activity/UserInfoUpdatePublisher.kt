/*
 * Posts a LoginSuccessEvent on the default event bus for each UserInfo received, ignoring its
 * contents.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.UserInfo
import bus.EventBus
import event.LoginSuccessEvent

internal object UserInfoUpdatePublisher : (UserInfo) -> Unit {
  override fun invoke(userInfo: UserInfo) {
    EventBus.getDefault().post(LoginSuccessEvent())
  }
}
