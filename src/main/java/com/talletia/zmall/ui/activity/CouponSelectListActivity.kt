/*
 * Lets the user pick or drop a coupon for one shop's cart and returns the choice to the caller.
 * ARouter injection supplies cartData, mode and the currently selected coupon, and
 * refreshCouponList turns cartData.couponlist into bound items. Clicking an item asks PayApi to
 * apply that coupon, while refreshAction asks it to cancel the shop's coupon. Either success ends
 * the activity with RESULT_OK through finishWithCoupon; a failure goes to processThrowable and
 * leaves the screen open.
 */
package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.entity.CartCoupon
import com.talletia.zmall.api.entity.ResultCartData
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import cache.MemCacheInfo
import errors.processThrowable
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.CouponSelectListBinding
import base.BaseActivity2
import command.BindingAction
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

@Route(path = "/coupon/select")
class CouponSelectListActivity : BaseActivity2() {
    lateinit var binding: CouponSelectListBinding

    @Autowired
    lateinit var cartData: ResultCartData

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Passed unchanged to useCoupon together with the fixed client value "app".
     */
    @Autowired
    lateinit var mode: String

    @Autowired
    @JvmField
    var selectedCoupon: CartCoupon? = null

    override fun isToolbarEnabled(): Boolean = true

    inner class CouponSelectListViewModel {

        val items = ObservableArrayList<CouponSelectItem>()
        /**
         * Only CouponSelectItem is mapped, so the merged list must hold nothing else.
         */
        val itemBinding = OnItemBindClass<Any>()
                .map(CouponSelectItem::class.java, BR.item, R.layout.item_coupon)
        val adapter = MergeObservableList<Any>().insertList(items)

        /**
         * Despite its name, this cancels the shop's current coupon and finishes with a null
         * coupon.
         */
        val refreshAction = BindingCommand<Unit>(BindingAction {
            cancelSelectCoupon()
        })

        /**
         * True when no coupon arrived as selected; set in refreshCouponList.
         */
        val allSelected = ObservableBoolean(false)
    }

    inner class CouponSelectItem(info: CartCoupon) {
        val shopName = ObservableField<String>(cartData.shopName)
        val title = ObservableField<String>(info.couponDesc)
        val validTime = ObservableField<String>(
                "${TimeUtils.formatDate(info.startTime*1000)} - ${TimeUtils.formatDate(info.endTime*1000)}")
        /**
         * Rounds to whole units, so a deductMoney of 4.6 shows as "￥5".
         */
        val price = ObservableField<String>(String.format("￥%1$.0f", info.deductMoney))
        val discount = ObservableField<String>(String.format(getString(R.string.coupon_require), info.limitMoney))
        /**
         * With no selected coupon the comparison is against 0, so an item is marked only when its
         * couponId matches the selected one.
         */
        val selected = ObservableBoolean(info.couponId == (selectedCoupon?.couponId ?: 0))

        val clickAction = BindingCommand<Unit>(BindingAction {
            useSelectCoupon(info)
        })
    }

    private fun cancelSelectCoupon() {
        // The loading dialog is dismissed on both success and error; the result is returned only
        // on success.
        addDisposable(payApi.cancelCoupon(cartData.shopId, memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
                .subscribe({
                    finishWithCoupon(null)
                }, ::processThrowable))
    }

    private fun refreshCouponList() {
        binding.viewModel?.items?.clear()
        // Items are rebuilt from scratch on each call, so repeated calls do not duplicate entries.
        binding.viewModel?.items?.addAll(cartData.couponlist.map {
            CouponSelectItem(it)
        })
        binding.viewModel?.allSelected?.set(selectedCoupon == null)
    }

    private fun useSelectCoupon(coupon: CartCoupon) {
        addDisposable(payApi.useCoupon(coupon.couponCode, cartData.shopId, mode, "app", memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
                .subscribe({
                    finishWithCoupon(coupon)
                }, ::processThrowable))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_select_list)
        binding.viewModel = CouponSelectListViewModel()
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)

        setToolbarTitle(R.string.activity_coupon_select_title)
        // Must run after injection, because each item reads cartData and selectedCoupon, and
        // reading cartData before it is set would throw.
        refreshCouponList()
    }

    /**
     * The caller receives the shop id and the chosen coupon under "selectCoupon", which is null
     * after a cancel.
     */
    private fun finishWithCoupon(coupon: CartCoupon?) {
        val intent = Intent()
        intent.putExtra("shop_id", cartData.shopId)
        intent.putExtra("selectCoupon", coupon)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
