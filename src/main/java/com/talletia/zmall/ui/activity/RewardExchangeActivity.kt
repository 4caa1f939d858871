/*
 * Screen at /reward/exchange that turns a typed number of points into a reward exchange request.
 * onCreate binds the layout, sets an ExchangeTrigger as the view model so the layout's command
 * calls exchange(), runs both injections and shows the routed pointsIssued text. exchange() sends
 * the points with the cached access token and, on success, toasts, posts RewardExchangedEvent and
 * closes; errors go to ExchangeErrorHandler.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import bus.EventBus
import javax.inject.Inject
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.RewardExchangeBinding
import base.BaseActivity2
import event.RewardExchangedEvent
import command.BindingCommand

@Route(path = "/reward/exchange")
class RewardExchangeActivity : BaseActivity2() {
  lateinit var binding: RewardExchangeBinding

  @Inject lateinit var productApi: ProductApi
  @Inject lateinit var userApi: UserApi
  @Inject lateinit var memCacheInfo: MemCacheInfo

  @Autowired
  lateinit var pointsIssued: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_exchange)
    binding.viewModel = ExchangeTrigger()

    // Injection must precede the read below, because pointsIssued is lateinit; without a
    // pointsIssued extra that read throws UninitializedPropertyAccessException.
    injector.inject(this)
    ARouter.getInstance().inject(this)

    setToolbarTitle(R.string.reward_mgr)

    binding.resultText.text = pointsIssued
  }

  fun exchange() {
    // toIntOrNull yields null for empty, non-numeric or out-of-range text, such as "12a" or
    // "99999999999", which shows the reward_tips2 toast and sends nothing.
    val points = binding.inputText.text.toString().toIntOrNull()
    if (points == null) {
      Toast.makeText(this, R.string.reward_tips2, Toast.LENGTH_SHORT).show()
      return
    }

    val disposable = userApi.exchangeRewardPoint(points, memCacheInfo.accessToken)
        .compose(RxSchedulers.applySchedulers())
        .doOnTerminate { loading.hide() }
        .subscribe({
          Toast.makeText(this@RewardExchangeActivity, R.string.reward_msg2, Toast.LENGTH_SHORT).show()
          EventBus.getDefault().post(RewardExchangedEvent())
          finish()
        }, ExchangeErrorHandler)
    addSubscription(disposable)
  }

  override fun isSwipeBackEnabled(): Boolean {
    return true
  }

  inner class ExchangeTrigger {
    val trigger: BindingCommand<Unit> = BindingCommand<Unit> { exchange() }
  }
}
