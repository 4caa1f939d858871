/*
 * Shows one order cancellation. onCreate binds the layout to an OrderCancelViewModel, runs
 * dependency and ARouter injection, sets the four timeline titles and then requests the details
 * for cancel_id. When a non-null result arrives it is stored in mOrderDetails and copied into the
 * view model's observable fields and history list, which the layout observes, and the timeline
 * step is picked from its process stage. The loading dialog stays up until the request ends.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.OrderCancelDetail
import com.talletia.zmall.api.entity.OrderCancelHistory

import javax.inject.Inject

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import app.databinding.OrderCancelDetailsBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils

import errors.ErrorHandler

import cache.MemCacheInfo

import base.BaseActivity2

@Route(path = "/order/canceldetail")
class OrderCancelDetailsActivity: BaseActivity2() {

    /**
     * Assigned first in onCreate; every later method reads it, so nothing may run before
     * setContentView.
     */
    lateinit var binding: OrderCancelDetailsBinding

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @JvmField
    @Inject
    var payApi: PayApi? = null

    /**
     * Filled during ARouter injection in onCreate; being lateinit, reading it earlier or with no
     * extra supplied throws.
     */
    @Autowired
    lateinit var cancel_id: String

    /**
     * Set only when the request returns a non-null detail, and bindOrderDetails depends on that
     * assignment having happened.
     */
    lateinit var mOrderDetails: OrderCancelDetail


    private fun getOrderCancelDetails() {
        getLoadingDialog().show()
        // The subscription is handed to addDisposable, and doOnTerminate dismisses the dialog
        // after both success and error.
        addDisposable(productApi.getOrderCancelDetails(cancel_id, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())

            .doOnTerminate {
                getLoadingDialog().dismiss()
            }.subscribe({ orderDetails ->
                if (orderDetails != null) {
                    this.mOrderDetails = orderDetails
                    // The flag flips to true only once details exist, so the layout can tell
                    // fetched data from empty fields.
                    binding.viewModel?.loading?.set(true)
                    bindOrderDetails()
                }
            }, ErrorHandler::processThrowable))

    }



    private fun setupStepTitles() {
        val nodes = mutableListOf("提交申请", "取消处理", "退款处理", "完成")
        binding.timeLine.builder().setTitles(nodes, 2).build()
    }

    private fun bindOrderDetails() {

        binding.viewModel?.status?.set(mOrderDetails.statusDesc)
        // Both timestamps are scaled by 1000 before formatting, so a value of 5 reaches TimeUtils
        // as 5000.
        binding.viewModel?.createTime?.set(TimeUtils.formatDateTime(mOrderDetails.createdTime * 1000))
        binding.viewModel?.cancelTime?.set(TimeUtils.formatDateTime(mOrderDetails.modifiedTime * 1000))
        binding.viewModel?.reason?.set(mOrderDetails.reason)
        binding.viewModel?.refundNo?.set(mOrderDetails.cancelId)
        binding.viewModel?.refundAmount?.set(LinkRouter.formatPriceDecimal(mOrderDetails.payedFee))
        binding.viewModel?.orderNo?.set(mOrderDetails.tid)

        // Clearing first means a repeated bind replaces the history rather than appending to it.
        binding.viewModel?.items?.clear()
        binding.viewModel?.items?.addAll(mOrderDetails.log.map { OrderCancelItem(it) })

        // The timeline step follows the stage of the cancel process
        when {
            // Traced: process 3 or more gives step 4, process 2 gives step 3, and 0 or 1 gives
            // step 2; a negative value matches no branch and leaves the step unchanged.
            mOrderDetails.process >= 3 -> binding.timeLine.setStep(4)
            mOrderDetails.process >= 2 -> binding.timeLine.setStep(3)
            mOrderDetails.process >= 0 -> binding.timeLine.setStep(2)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_cancel_details)
        binding.viewModel = OrderCancelViewModel()
        // Injection must precede getOrderCancelDetails, which uses productApi, memCacheInfo and
        // cancel_id.
        getActivityComponent().inject(this)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        setTitleText(R.string.title_order_cancel_details)
        setupStepTitles()
        getOrderCancelDetails()
    }

    /**
     * The layout binds to these fields; adapterBinding wraps the items list itself, so changes to
     * items reach the adapter, and itemBinding renders each OrderCancelItem with the history item
     * layout.
     */
    inner class OrderCancelViewModel {
        val loading = ObservableBoolean(false)
        val createTime: ObservableField<String> = ObservableField<String>()
        val cancelTime: ObservableField<String> = ObservableField<String>()
        val status: ObservableField<String> = ObservableField<String>()
        val reason: ObservableField<String> = ObservableField<String>()
        val refundNo: ObservableField<String> = ObservableField<String>()
        val refundAmount: ObservableField<String> = ObservableField<String>()
        val orderNo: ObservableField<String> = ObservableField<String>()
        val items: ObservableArrayList<OrderCancelItem> = ObservableArrayList<OrderCancelItem>()
        var itemBinding = OnItemBindClass<Any>().map(OrderCancelItem::class.java, 1, R.layout.item_order_cancel_history)
        var adapterBinding = MergeObservableList<Any>().insertList(items)
    }

    /**
     * Turns one log entry into a row, with its text as the title and its time scaled by 1000 and
     * then formatted.
     */
    inner class OrderCancelItem(info: OrderCancelHistory) {
        val title: ObservableField<String> = ObservableField<String>(info.logText)
        val time: ObservableField<String> = ObservableField<String>(TimeUtils.formatDateTime(info.logTime * 1000))
    }

    override fun hasBackButton(): Boolean {
        return true
    }
}
