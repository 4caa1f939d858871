/*
 * Lets a signed-in user pick a reason for cancelling an order and submit it. onCreate binds a
 * CancelOrderViewModel, injects the APIs and the routed tid, listens for logout, then loads the
 * reason list. The loaded strings become ReasonItem rows, followed by one OtherReasonItem row in a
 * merged list. Tapping a row clears every selection and writes the shared reason field.
 * doCancelOrder checks that field, sends the request, posts CancelOrderEvent on success and closes
 * the screen.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import command.BindingCommand
import app.databinding.OrderCancelBinding
import errors.processThrowable
import event.CancelOrderEvent
import event.LogoutEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.redirect.RxSchedulers
import javax.inject.Inject

@Route(path = "/order/cancel")
class OrderCancelActivity : BaseActivity2() {
    
    override fun isLoginRequired(): Boolean {
       return true
    }
    
    @Inject
    lateinit var productApi : ProductApi

    @Inject
    lateinit var payApi : PayApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Filled by ARouter.inject in onCreate; it is lateinit, so reading it before that call throws.
     */
    @Autowired
    lateinit var tid : String
    /**
     * Set by the last row tap and shared by both item types; while it is still empty,
     * doCancelOrder stops with a toast.
     */
    var reason : String = ""

    lateinit var binding: OrderCancelBinding

    /**
     * The trailing free-form row. expanded marks it as the current selection, while
     * clearSelections unchecks the preset rows.
     */
    inner class OtherReasonItem {
        val customReason: ObservableField<String> = ObservableField() //其他原因
        val selectedReason = ObservableField<String>()
        val expanded = ObservableBoolean(false)

        val submitAction = BindingCommand<Unit>{
            // Clear all selections
            clearSelections()

            // Select this item
            expanded.set(true)
            // After the list loads, customReason holds the literal 其他. So reason becomes that
            // literal, and doCancelOrder then takes the text to send from selectedReason.
            reason = customReason.get().toString()

            // Scroll to the end of the list
            binding.listView.smoothScrollToPosition(binding.listView.adapter?.itemCount  ?:0)
        }

    }

    /**
     * One preset reason row, built from a string returned by getCancelReasonList.
     */
    inner class ReasonItem(info: String) {
        val reasonText = ObservableField<String>(info)
        val checked = ObservableBoolean(false)
        val submitAction = BindingCommand<Unit>{
            // Clear all selections
            clearSelections()

            // Select this item
            checked.set(true)
            reason = reasonText.get().toString()
        }
    }

    /**
     * 提交取消订单申请
     */
    private fun doCancelOrder() {
        if(reason.isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.reason_empty),
                Toast.LENGTH_SHORT).show()
            return
        }
        // The null-safe chain yields null if viewModel is unset, which the isNullOrEmpty check
        // below also catches.
        val checkedItem = binding.viewModel?.otherItem?.selectedReason?.get()
        // Example: reason is 其他 and selectedReason is empty, so it toasts and returns. A preset
        // reason skips this check entirely.
        if((reason == "其他") && (checkedItem.isNullOrEmpty())) {
            Toast.makeText(this, resources.getString(R.string.custom_reason_empty),
                Toast.LENGTH_SHORT).show()
            return
        }
        loadingDialog().show()
        // For the literal 其他, the other row's text is sent; otherwise the preset reason is. The !!
        // relies on the check above rejecting a null or empty checkedItem in that case.
        val cancelReason = if(reason == "其他") checkedItem else reason
        addDisposable(this.payApi.cancelOrder(this.tid, cancelReason!!, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingDialog().dismiss() }
            .subscribe(
                {
                    // Posted before finish, so subscribers to CancelOrderEvent hear about the
                    // cancellation.
                    EventBus.getDefault().post(CancelOrderEvent())
                    Toast.makeText(this, resources.getString(R.string.cancel_success),
                        Toast.LENGTH_SHORT).show()
                    finish()
                },
                ::processThrowable
            )
        )
    }

    /**
     * 获取取消订单的原因列表(网络接口请求)
     */
    private fun getCancelReasonList() {
        loadingDialog().show()
        addDisposable(productApi.getCancelOrderReasonList( memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingDialog().dismiss() }
            .subscribe(
                { result ->
                    if(result.list != null) {
                        // Clearing first stops repeated loads from duplicating rows. A null list
                        // leaves the current rows untouched.
                        binding.viewModel?.reasons?.clear() //先清除之前的旧数据
                        binding.viewModel?.reasons?.addAll(result.list!!.map { item -> ReasonItem(item) })
                        // Labels the other row so that tapping it sets reason to the literal that
                        // doCancelOrder tests for.
                        binding.viewModel?.otherItem?.customReason?.set("其他")
                    }
                },
                ::processThrowable
            )
        )
    }

    /**
     * 取消所有的选择项
     */
    fun clearSelections() {
        // Unchecks every preset row and collapses the other row, so at most one selection shows at
        // a time.
        binding.viewModel?.reasons?.forEach { it.checked.set(false) }
        //设置其他选择项
        binding.viewModel?.otherItem?.expanded?.set(false)
    }


    inner class CancelOrderViewModel {
        /**
         * onCreate stores the routed tid here when it is not empty.
         */
        var selectedReason = ObservableField<String>()

        //普通原因列表
        val reasons = ObservableArrayList<ReasonItem>()

        //其他原因
        val otherItem = OtherReasonItem()

        //提交事件
        val submitAction = BindingCommand<Unit>{
            doCancelOrder()
        }

        //绑定配置
        var adapterConfig = OnItemBindClass<Any>()
            .map(ReasonItem::class.java, 1, R.layout.item_order_cancel_reason)
            .map(OtherReasonItem::class.java, 1, R.layout.item_order_cancel_reason_other)

        //绑定的item
        var listBinding = MergeObservableList<Any>()
            .insertList(reasons)
            .insertItem(otherItem)
    }

    private fun initEvent() {
        addDisposable(
            EventBus.getDefault().toObservable(LogoutEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // On logout, the cached session is cleared and the login route is opened.
                    this.memCacheInfo.clear()
                    ARouter.getInstance().build("/login/login").navigation()
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before any row command runs, since those commands read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_cancel)
        binding.viewModel = CancelOrderViewModel()
        // Both injections must come before the tid check and getCancelReasonList, which read tid,
        // productApi and memCacheInfo.
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.cancel_order)
        if(tid.isNotEmpty()) { //如果传递过来的订单号不为空
            binding.viewModel?.selectedReason?.set(tid)
        }
        initEvent()
        getCancelReasonList()
    }
}
