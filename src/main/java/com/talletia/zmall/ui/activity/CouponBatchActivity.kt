/*
 * Lists the coupons the current user can claim in one batch and lets them claim all of them with a
 * single request. onCreate binds a ListState, injects dependencies and calls loadBatchCoupons,
 * which fills couponList and the bound items. The layout's retryAction then runs
 * requestBatchCouponCode, which sends every stored coupon id and answers the reply with a toast or
 * with a dialog leading to the coupon record screen. couponList is set only after a non-empty
 * load, so a claim needs that load to have succeeded first.
 */
package com.talletia.zmall.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.CartCoupon
import com.talletia.zmall.api.entity.CouponPage
import command.BindingCommand
import app.databinding.CouponBatchBinding
import errors.ErrorHandler
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.redirect.RxSchedulers
import app.redirect.TimeUtils

@Route(path = "/coupon/batch")
class CouponBatchActivity : BaseActivity2() {

    lateinit var binding: CouponBatchBinding

    lateinit var couponList: ArrayList<CartCoupon>


    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var informationApi: InformationApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_batch)
        binding.batch = ListState()

        component().inject(this)
        ARouter.getInstance().inject(this)

        setTitleRes(R.string.coupon_batch_title)

        loadBatchCoupons()
    }

    override fun isBackButtonVisible(): Boolean {
        return true
    }

    /**
     * State bound to the layout: items holds the rows, adapter wraps items in a
     * MergeObservableList so that changes reach the list view, and itemMapper ties CouponItem rows
     * to item_coupon_batch.
     */
    inner class ListState {

        val items = ObservableArrayList<CouponItem>()
        val itemMapper = OnItemBindClass<Any>().map(CouponItem::class.java, 1, R.layout.item_coupon_batch)
        val adapter = MergeObservableList<Any>().insertList(items)
        val loading = ObservableBoolean(false)

        val retryAction = BindingCommand<Unit> {
            requestBatchCouponCode()
        }
    }

    /**
     * Turns one CartCoupon into display strings, which are fixed when the row is built.
     */
    inner class CouponItem(info: CartCoupon) {

        val title = ObservableField<String>(info.couponName)
        val subtitle = ObservableField<String>(info.couponDesc)
        /**
         * The times are in seconds and are multiplied by 1000 for TimeUtils, so a start of 60
         * becomes 60000 ms before formatting.
         */
        val validPeriod = ObservableField<String>(TimeUtils.formatTime(info.canuseStartTime * 1000L)+ " - " +
                TimeUtils.formatTime(info.canuseEndTime * 1000L))
        /**
         * %1$.0f drops the decimals with rounding, so a deductMoney of 9.6 shows as ￥10.
         */
        val priceText = ObservableField<String>(String.format("￥%1\$.0f", info.deductMoney))

    }

    /**
     * 批量领券
     */
    private fun requestBatchCouponCode(){
        // Users who are not logged in are sent to the login route, and no request is made.
        if (!memCacheInfo.isLoggedIn()) {
            ARouter.getInstance().build("/login/login").navigation()
            return
        }

        val ids = buildCouponIds()
        val observable = informationApi.getBatchCouponCode(
            ids
            , memCacheInfo.getUserId()
            )
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { onRequestTerminated() }

        // The subscription is registered with addDisposable; failures go to ErrorHandler without
        // touching the list.
        addDisposable(observable.subscribe({
            onBatchCodeResult(it)
        }, {
            ErrorHandler.processThrowable(it)
        }))
    }

    /**
     * The reply is read as a Gson map. A non-empty msg is shown as a toast, an empty msg means
     * success and opens the dialog, and a null reply or one without msg shows nothing.
     */
    private fun onBatchCodeResult(info: Any?) {
        if (info != null) {
            val json = info as LinkedTreeMap<String, Any>
            if(json.containsKey("msg")){
                val desc = json["msg"] as String
                if (desc.isNotEmpty()) {
                    Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show()
                } else {

                    dialogs().builder()
                        .setTitle(getString(R.string.coupon_batch_get_success))
                        .setMessage(getString(R.string.jump_to_my_coupon))
                        .setPositiveButton(R.string.dialog_ok)
                        { dialog: DialogInterface, _: Int ->
                            onRecordDialogConfirm(dialog)
                        }
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show()
                }
            }

        }
    }

    private fun onRecordDialogConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        ARouter.getInstance().build("/coupon/record").navigation()
    }

    private fun onRequestTerminated() {

    }

    /**
     * Joins the coupon ids with commas, so ids 3, 7 and 9 give "3,7,9"; an empty list gives an
     * empty string.
     */
    private fun buildCouponIds(): String{
        val ids = ArrayList<Int>()
        for(i in 0 until couponList.size){
            val item = couponList[i]
            ids.add(item.couponId)
        }
        if(ids.size > 0){
            return ids.joinToString(",")
        }
        return ""
    }

    private fun loadBatchCoupons(){
        // The loading dialog shown here is hidden by doOnTerminate on both success and error.
        dialogs().showLoading()
        val observable = informationApi.getBatchCouponList(memCacheInfo.getUserId())
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { hideLoading() }

        addDisposable(observable.subscribe({ coupons: CouponPage? ->

            println("----getBatchCouponList result---")
            println(coupons)

            // A null or empty page keeps the old rows and leaves couponList untouched, only
            // setting loading to false and showing a toast. Otherwise the rows are replaced, not
            // appended.
            if (coupons?.list != null && coupons.list.size > 0) {
                couponList = coupons.list
                binding.batch?.loading?.set(true)
                binding.batch?.items?.clear()
                binding.batch?.items?.addAll(coupons.list.map {
                    CouponItem(it)
                })
            }else{
                binding.batch?.loading?.set(false)
                Toast.makeText(activity, getString(R.string.coupon_no_batch), Toast.LENGTH_SHORT).show()
            }
        }, {
            ErrorHandler.processThrowable(it)
        }))
    }

    private fun hideLoading() {
        dialogs().hideLoading()
    }

}
