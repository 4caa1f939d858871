/*
 * Screen at /promotion/rrx that trades routed parameters for an rrx authorization URL and opens
 * it. jumpRrx sends the cached access token with app_key, time_stamp, sign, h5_guid and redirect
 * to userApi.rrxAuth; on success it routes to /webview/load with the returned rrxAuthUrl and an
 * empty title, then finishes, and errors go to JumpRrxErrorHandler.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/promotion/rrx")
class RrxActivity : BaseActivity() {

  @Inject lateinit var userApi: UserApi
  @Autowired lateinit var app_key: String    // App key
  @Autowired lateinit var redirect: String
  @Autowired lateinit var h5_guid: String
  @Autowired lateinit var time_stamp: String    // 时间戳
  @Autowired lateinit var sign: String    // 请求验证的签名

  @Inject lateinit var memCacheInfo: MemCacheInfo
  lateinit var accessToken: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.rrx_activity)

    // Both injections must run before jumpRrx, which reads the injected services and all five
    // lateinit extras; any missing extra makes it throw.
    injector.inject(this)
    ARouter.getInstance().inject(this)

    jumpRrx()
  }

  private fun jumpRrx() {
    accessToken = memCacheInfo.accessToken
    val disposable: Disposable = userApi.rrxAuth(accessToken, app_key, time_stamp, sign, h5_guid, redirect)
        .compose(RxSchedulers.applySchedulers())
        .doOnTerminate { loading.hide() }
        .subscribe({
          ARouter.getInstance()
              .build("/webview/load")
              .withString("title", "")
              .withString("url", it.rrxAuthUrl)
              .navigation()
          finish()
        }, JumpRrxErrorHandler)
    addSubscription(disposable)
  }
}
