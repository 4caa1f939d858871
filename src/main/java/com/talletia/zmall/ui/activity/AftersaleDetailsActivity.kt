/*
 * Shows one after-sale record: onCreate injects the services and the route argument oid, fetches
 * the record through ProductApi and copies its fields into the bound DetailsModel, including a
 * step timeline picked by the record's progress code. Each AftersaleEvent on the EventBus runs the
 * same fetch again, so the screen refreshes after changes made elsewhere. The fetched record is
 * kept in mOrderDetails, which populateViews and the three click commands in DetailsModel all
 * read, so they depend on a load having succeeded.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AftersalesDetails
import com.talletia.zmall.api.entity.OrderDelivery

import io.reactivex.android.schedulers.AndroidSchedulers

import bus.EventBus

import javax.inject.Inject

import app.redirect.RxSchedulers
import app.redirect.TimeUtils

import cache.MemCacheInfo

import app.databinding.AftersaleDetailsBinding

import command.BindingCommand

import event.AftersaleEvent

import errors.ErrorHandler

import base.BaseActivity2

@Route(path = "/aftersale/detail")
class AftersaleDetailsActivity : BaseActivity2() {
    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    @Inject
    lateinit var payApi: PayApi
    /**
     * Filled by ARouter.inject in onCreate from the route's extras; being lateinit, it must be
     * injected before getOrderCancelDetails reads it.
     */
    @Autowired
    lateinit var oid: String
    lateinit var binding: AftersaleDetailsBinding
    /**
     * Assigned only when a fetch returns a non-null record; a later reload replaces it.
     */
    lateinit var mOrderDetails: AftersalesDetails
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aftersale_details)
        binding.viewModel = DetailsModel()
        // Both injections run before getOrderCancelDetails, which needs productApi, memCacheInfo
        // and oid; the view model is attached first but only receives values once a fetch
        // completes.
        activityComponent.inject(this)
        ARouter.getInstance().inject(this)
        setActionBarTitle(R.string.actionbar_aftersale)
        initEvent()
        getOrderCancelDetails()
    }

    private fun initEvent() {
        // Every AftersaleEvent posted anywhere triggers a full reload, which shows the loading
        // dialog again and rewrites every bound field and the timeline.
        addDisposable(EventBus.getDefault()
            .toObservable(AftersaleEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getOrderCancelDetails()
            })
    }

    private fun getOrderCancelDetails() {
        // Shown here and dismissed in doOnTerminate, which runs on both success and error, so a
        // failed request does not leave the dialog open.
        loadingDialog.show()
        addDisposable(productApi.getAftersaleDetailInfo(oid, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe({
                // A null result leaves the previous mOrderDetails, the loaded flag and the views
                // as they were.
                if (it != null) {
                    mOrderDetails = it
                    // The loaded flag is set before the fields are filled; both happen in the same
                    // callback.
                    binding.viewModel?.loaded?.set(true)
                    populateViews()
                }
            }, ErrorHandler::processThrowable))
    }

    private fun populateViews() {
        binding.viewModel?.refundNo?.set(mOrderDetails.statusDesc)
        // createdTime is scaled by 1000 before TimeUtils.formatTime receives it.
        binding.viewModel?.createTime?.set(TimeUtils.formatTime(mOrderDetails.createdTime * 1000))
        binding.viewModel?.aftersalesBn?.set(mOrderDetails.aftersalesBn)
        binding.viewModel?.productName?.set(mOrderDetails.aftersalesTypeDesc)
        binding.viewModel?.reason?.set(mOrderDetails.tid)
        binding.viewModel?.amount?.set(mOrderDetails.reason)
        // A null or empty description is shown as the text_none string instead.
        binding.viewModel?.remark?.set(if (mOrderDetails.description.isNullOrEmpty()) getString(R.string.text_none) else mOrderDetails.description)
        binding.viewModel?.statusText?.set(mOrderDetails.shopExplanation)
        binding.viewModel?.canCancel?.set(mOrderDetails.isReturnGoods)
        binding.viewModel?.canReturn?.set(mOrderDetails.isShowReturnGoods)
        binding.viewModel?.canExchange?.set(mOrderDetails.showShopReturnGoods)
        // ttl holds the step labels and stage the position handed with them to the timeline's
        // setSteps; shouldUpdateOperator only chooses the action text at the end.
        val ttl = ArrayList<String>()
        var stage = 0
        var shouldUpdateOperator = false
        // Build the timeline steps for the current after-sale progress
        when (mOrderDetails.progress) {
            // Codes 0, 1, 2, 5 and 7 build the same five labels with stage 1, 2, 3, 4 and 5; the
            // fourth label depends on whether aftersalesType is "REFUND_GOODS". Example: progress
            // 1 with "REFUND_GOODS" gives five labels with the refund label fourth and stage 2.
            0 -> {
                stage = 1
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                if (mOrderDetails.aftersalesType == "REFUND_GOODS") {
                    ttl.add("退款中")
                } else {
                    ttl.add("待换货")
                }
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            1 -> {
                stage = 2
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                if (mOrderDetails.aftersalesType == "REFUND_GOODS") {
                    ttl.add("退款中")
                } else {
                    ttl.add("待换货")
                }
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            2 -> {
                stage = 3
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                if (mOrderDetails.aftersalesType == "REFUND_GOODS") {
                    ttl.add("退款中")
                } else {
                    ttl.add("待换货")
                }
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            // Two labels with stage 2, equal to the label count; shouldUpdateOperator stays false,
            // so the closed text is shown.
            3 -> {
                stage = 2
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("商家驳回")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            // Same first three labels as the main path, but the fourth label is fixed whatever
            // aftersalesType is; stage 5 with the action text closed.
            4 -> {
                stage = 5
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                ttl.add("已换货")
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            5 -> {
                stage = 4
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                if (mOrderDetails.aftersalesType == "REFUND_GOODS") {
                    ttl.add("退款中")
                } else {
                    ttl.add("待换货")
                }
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            // Five labels ending in a failure label, stage 5, action text closed.
            6 -> {
                stage = 5
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                ttl.add("退款中")
                ttl.add("退款失败")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            7 -> {
                stage = 5
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                if (mOrderDetails.aftersalesType == "REFUND_GOODS") {
                    ttl.add("退款中")
                } else {
                    ttl.add("待换货")
                }
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            // Fourth label fixed regardless of aftersalesType, stage 4, action text still
            // editable.
            8 -> {
                stage = 4
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                ttl.add("退款中")
                ttl.add("完成")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            // Four labels ending in a rejection label, stage 4, yet shouldUpdateOperator is true
            // here, unlike code 3.
            9 -> {
                stage = 4
                shouldUpdateOperator = true
                ttl.clear()
                ttl.add("提交申请")
                ttl.add("等待回寄")
                ttl.add("已寄回")
                ttl.add("商家驳回")
                binding.timeLine.newBuilder().setSteps(ttl, stage).build()
            }
            else -> shouldUpdateOperator = true
        }
        // shouldUpdateOperator is false only for codes 3, 4, 6 and 7, which get
        // text_aftersale_closed; every other code gets text_aftersale_edit.
        binding.viewModel?.actionText?.set(getString(if (shouldUpdateOperator) R.string.text_aftersale_edit else R.string.text_aftersale_closed))
    }

    /**
     * Inner so its commands can read mOrderDetails and use the activity as the Toast context; the
     * observable fields are written by populateViews.
     */
    inner class DetailsModel {
        val loaded: ObservableBoolean = ObservableBoolean(false)
        val createTime = ObservableField<String>()
        val actionText = ObservableField<String>()
        val refundNo = ObservableField<String>()
        val aftersalesBn = ObservableField<String>()
        val reason = ObservableField<String>()
        val productName = ObservableField<String>()
        val amount = ObservableField<String>()
        val remark = ObservableField<String>()
        val statusText = ObservableField<String>()
        val canCancel = ObservableBoolean(false)
        val canReturn = ObservableBoolean(false)
        val canExchange = ObservableBoolean(false)
        /**
         * Opens the return route with the record's aftersalesConf as "config" and aftersalesBn as
         * "aftersales_bn".
         */
        val returnAction = BindingCommand<Unit>({
            ARouter.getInstance().build("/aftersale/return")
                .withSerializable("config", mOrderDetails.aftersalesConf)
                .withString("aftersales_bn", mOrderDetails.aftersalesBn).navigation()
        })
        /**
         * With no sendbackData a toast is shown; otherwise its four fields, mobile included,
         * become an OrderDelivery passed to the logistics route.
         */
        val logisticsAction = BindingCommand<Unit>({
            if (mOrderDetails.sendbackData==null){
                Toast.makeText(this@AftersaleDetailsActivity,R.string.hint_commit_logistic_founding,Toast.LENGTH_SHORT).show()
            }else{
                val delivery= OrderDelivery(mOrderDetails.sendbackData!!.corpCode,mOrderDetails.sendbackData!!.logiName,
                    mOrderDetails.sendbackData!!.logiNo,mOrderDetails.sendbackData!!.mobile)
                ARouter.getInstance().build("/order/logistics").withSerializable("delivery",delivery).navigation()
            }
        })
        /**
         * The check is true when sendconfirmData is null or its logiNo is null or empty; otherwise
         * an OrderDelivery is built with an empty string as its fourth argument.
         */
        val packageAction=BindingCommand<Unit>({
            if (mOrderDetails.sendconfirmData?.logiNo.isNullOrEmpty()){
                Toast.makeText(this@AftersaleDetailsActivity,R.string.hint_commit_package_logistic_founding,Toast.LENGTH_SHORT).show()
            }else{
                val delivery= OrderDelivery(
                    mOrderDetails.sendconfirmData?.corpCode, mOrderDetails.sendconfirmData?.logiName,
                    mOrderDetails.sendconfirmData?.logiNo,"")
                ARouter.getInstance().build("/order/logistics").withSerializable("delivery",delivery).navigation()
            }
        })
    }
    /**
     * Allows this screen to be closed by the swipe-back gesture of BaseActivity2.
     */
    override fun isSwipeBackEnabled(): Boolean = true
}
