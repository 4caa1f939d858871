/*
 * A screen that sends a presell request built from routed ids, the cached user id and the typed
 * text. onCreate binds the layout, sets SubmitAction as the view model, then injects the component
 * dependencies and the ARouter fields. submit validates the input and calls presellAdd through
 * RxSchedulers. On success it shows a toast, posts PresellChangedEvent and finishes; errors go to
 * ErrorHandler.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.PresellAddReqParams
import bus.EventBus
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import errors.ErrorHandler
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.GoodsPresellBinding
import base.BaseActivity2
import event.PresellChangedEvent
import command.BindingCommand

@Route(path = "/goods/presell")
class GoodsPresellActivity : BaseActivity2() {
    /**
     * All four ids start at zero and stay zero when the matching extra is absent.
     */
    @Autowired
    @JvmField
    var shopId = 0

    @Autowired
    @JvmField
    var itemId = 0

    @Autowired
    @JvmField
    var skuId = 0

    @Autowired
    @JvmField
    var presellId = 0

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding: GoodsPresellBinding

    private fun validateInput(): Boolean {
        val inputText = binding.inputContent.text
        // A null or empty input shows a toast and returns false, so no request is built or sent.
        if (inputText == null || inputText.length == 0) {
            Toast.makeText(this, R.string.please_input_content, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun submit() {
        if (!validateInput()) {
            return
        }
        val request = PresellAddReqParams(
            presellId, skuId, itemId, shopId, memCacheInfo.getUserId(),
            binding.inputContent.getText().toString()
        )

        // doOnTerminate dismisses the loading dialog on both success and error, and the
        // subscription is handed to addDisposable.
        val subscription = productApi.presellAdd(request)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingDialog().dismiss() }
            .subscribe({ _: CommonResult ->
                println("--PresellAddSuccess-----")
                Toast.makeText(this@GoodsPresellActivity, R.string.you_set_ok, Toast.LENGTH_SHORT).show()
                EventBus.getInstance().post(PresellChangedEvent())
                finish()
            }, ErrorHandler::processThrowable)
        addDisposable(subscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_presell)
        binding.setViewModel(SubmitAction())
        // This must run before any submit, because submit reads productApi, memCacheInfo and the
        // routed ids.
        getActivityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.presell)
    }

    override fun isEnabledByDefault(): Boolean {
        return true
    }

    /**
     * Bound as the layout's view model; invoking action calls submit on the enclosing activity.
     */
    inner class SubmitAction {
        val action = BindingCommand<Unit> {
            this@GoodsPresellActivity.submit()
        }
    }
}
