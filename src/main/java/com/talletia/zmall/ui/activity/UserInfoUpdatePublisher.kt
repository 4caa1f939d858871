package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.UserInfo
import j5.EventBus
import s5.LoginSuccessEvent

internal object UserInfoUpdatePublisher : (UserInfo) -> Unit {
  override fun invoke(userInfo: UserInfo) {
    EventBus.getDefault().post(LoginSuccessEvent())
  }
}
