/*
 * Shows a paged list of the user's coupons, with modelType from the fragment arguments both sent
 * as a filter to getCouponList and steering how items look and react. onCreateView builds the
 * ListViewModel and reads modelType, and the first refresh waits until onActivityCreated.
 * ViewModel.loadData converts each server page into a PageResult and hands it to showPage.
 * createItem wraps each coupon in a CouponItem. CouponItem formats the name, description, validity
 * range, amount and threshold, and opens coupon details only in MODE_SELECTABLE.
 */
package com.talletia.zmall.ui.fragment

import viewmodel.ListViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.CartCoupon
import com.talletia.zmall.api.entity.PageResult
import javax.inject.Inject
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import cache.MemCacheInfo
import errors.ErrorHandler
import router.Router
import app.databinding.CouponFragmentBinding
import com.github.pwittchen.prefser.library.rx2.Prefser as UserSession
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding
import base.BaseFragment

class CouponFragment : BaseFragment() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Read once from the arguments and also read by every CouponItem when it is built and tapped.
     */
    var modelType: Int = 0
        private set

    lateinit var binding: CouponFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false)
        binding.model = ViewModel()
        readModelType()
        return binding.root
    }

    private fun readModelType() {
        arguments?.let {
            // A missing key gives MODE_DEFAULT; with no arguments at all the field stays at its
            // initial 0, the same value.
            modelType = it.getInt("modelType", MODE_DEFAULT)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, after onCreateView has set binding and modelType, so the first
        // request uses the argument value.
        binding.model?.refresh()
    }

    inner class ViewModel : ListViewModel<CartCoupon, CouponItem>() {

        val itemTemplate: ItemBinding<CouponItem> = ItemBinding.of(1, R.layout.item_coupon_mine)

        override fun createItem(item: CartCoupon): CouponItem {
            return CouponItem(item)
        }

        override fun loadData(curPage: Int, pageSize: Int) {
            this@CouponFragment.addDisposable(
                productApi
                    .getCouponList(curPage, pageSize, modelType, memCacheInfo.token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        // A null response or an empty list is shown as an empty page with zero
                        // total and zero pages.
                        if (it == null || it.list == null || it.list.size <= 0) {
                            this.showPage(
                                PageResult(0, pageSize, 0, curPage, mutableListOf()),
                                curPage
                            )
                        } else {
                            // Ceiling division over pagers.total: total 7 with pageSize 5 gives 7
                            // % 5 = 2 > 0, so 1 + 1 = 2 pages.
                            val totalPage = if (it.pagers.total % pageSize > 0) (it
                                .pagers.total / pageSize + 1) else (it.pagers.total / pageSize)
                            this.showPage(
                                PageResult(it.pagers.total, pageSize, totalPage, curPage, it.list),
                                curPage
                            )
                        }
                    }, {
                        // A failed request shows a null page before the error goes to
                        // ErrorHandler.
                        this.showPage(null, curPage)
                        ErrorHandler.handle(it)
                    })
            )
        }

    }

    inner class CouponItem(info: CartCoupon) {

        /**
         * Fixed when the item is created: true in MODE_DEFAULT and MODE_SELECTABLE, false only in
         * MODE_SELECTED.
         */
        val selected = ObservableBoolean(modelType != MODE_SELECTED)
        val title = ObservableField<String>(info.couponName)
        val subtitle = ObservableField<String>(info.couponDesc)
        /**
         * Both times are multiplied by 1000 before formatting and joined with " - ".
         */
        val validPeriod = ObservableField<String>(
            "${TimeUtils.formatTime(info.startTime * 1000)} - " +
                    "${TimeUtils.formatTime(info.endTime * 1000)}"
        )
        /**
         * The format keeps no decimals, so deductMoney 10 shows "￥10" and 5.6 shows "￥6".
         */
        val amount = ObservableField<String>(String.format("￥%1$.0f", info.deductMoney.toDouble()))
        /**
         * Uses the fragment's getString, so items must be built while the fragment is attached.
         */
        val threshold = ObservableField<String>(
            String.format(getString(R.string.coupon_threshold), info.limitMoney)
        )

        val command = BindingCommand<Unit> {
            openDetail(info)
        }


        private fun openDetail(info: CartCoupon) {
            // In MODE_DEFAULT and MODE_SELECTED a tap does nothing.
            if (modelType == MODE_SELECTABLE) {
                Router.getInstance().build("/coupon/details")
                    .withInt("coupon_id", info.couponId).navigation()
            }
        }
    }

    companion object {
        val MODE_DEFAULT = 0
        val MODE_SELECTABLE = 1
        val MODE_SELECTED = 2
    }

}
