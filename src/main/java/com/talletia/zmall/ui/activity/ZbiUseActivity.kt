package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.UserApi
import javax.inject.Inject
import app.redirect.RxSchedulers
import app.databinding.ZbiUseBinding
import base.BaseActivity2
import cache.MemCacheInfo
import command.BindingAction
import command.BindingCommand
import errors.processThrowable

/** How many points the order at checkout uses: the shop's rule for this order (cart.user.point: the user's points and
 *  the most the order takes), the amount typed, handed back to checkout as "points". */
@Route(path = "/zbi/use")
class ZbiUseActivity : BaseActivity2() {
    lateinit var binding: ZbiUseBinding

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var userApi: UserApi

    @Autowired
    @JvmField
    var totalPrice: Double = 0.0

    @Autowired
    @JvmField
    var postFee: String = "0"

    private var usable = 0

    inner class ZbiUseViewModel {
        val usage = ObservableField<String>()
        val submitCommand = BindingCommand<Unit>(BindingAction { submit() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zbi_use)
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.zbi_use_title)
        val model = ZbiUseViewModel()
        binding.setUsage(model)
        addDisposable(userApi.getUserPoint(totalPrice, postFee, memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ result ->
                    val info = (result as Map<*, *>)["data"] as Map<*, *>
                    usable = (info["usable_points"] as Number).toInt()
                    model.usage.set(getString(R.string.zbi_use_usage, (info["points"] as Number).toInt(), usable,
                            (info["point_deduction_rate"] as Number).toInt()))
                }, ::processThrowable))
    }

    private fun submit() {
        val points = binding.editText.text.toString().trim().toIntOrNull()
        if (points == null || points < 0 || points > usable) {
            Toast.makeText(this, getString(R.string.zbi_use_over, usable), Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("points", points))
        finish()
    }
}
