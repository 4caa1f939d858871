/*
 * Shows the after-sale application screen for one order and submits the request. onCreate binds a
 * ViewState, injects dependencies and oid, subscribes to refresh events, then loads the after-sale
 * info; the loaded AftersalesInfo is kept in mOrderDetails and drives the product list, the reason
 * picker, the radio visibility and the submitted ids. Submission checks that a reason and a type
 * are chosen, posts the request, broadcasts CancelEvent and closes the screen. Because
 * mOrderDetails is lateinit, the reason picker and submit throw
 * UninitializedPropertyAccessException if used before the first successful load.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AftersalesInfo
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.Order
import com.talletia.zmall.api.entity.OrderServiceInfo
import com.talletia.zmall.api.entity.ProductGift
import app.databinding.ActivityAftersaleSubmitBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import picker.PickerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import javax.inject.Inject
import errors.ErrorHandler
import cache.MemCacheInfo
import command.BindingCommand
import event.AfterSaleEvent
import event.CancelEvent
import event.CancelOrderEvent
import base.BaseActivity2
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

@Route(path = "/aftersale/submit")
class AftersaleSubmitActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var payApi: PayApi

    /**
     * Filled by ARouter from the intent's "oid" extra; reading it throws if that extra was absent.
     */
    @Autowired
    lateinit var oid: String

    /**
     * Assigned only by a non-null load result, and replaced on each refresh.
     */
    lateinit var mOrderDetails: AftersalesInfo
    lateinit var binding: ActivityAftersaleSubmitBinding

    /**
     * Holds the observable state that the layout binds to as its presenter.
     */
    inner class ViewState {
        val loaded = ObservableBoolean(false)
        val orderNo = ObservableField<String>()
        val reason = ObservableField<String>()
        val amountText = ObservableField<String>()
        val reasonText = ObservableField<String>()
        val items = ObservableArrayList<AftersaleItem>()
        /**
         * Binds each AftersaleItem with variable id 1 to the product row layout.
         */
        var itemType = OnItemBindClass<Any>().map(AftersaleItem::class.java, 1, R.layout.item_aftersale_product)
        /**
         * Wraps items so that the clear-and-add in bindOrderInfo is reflected in the bound list.
         */
        var itemsBinding = MergeObservableList<Any>().insertList(items)
        val submitCommand = BindingCommand<Unit> { onSubmitClick(this@AftersaleSubmitActivity) }
        val reasonCommand = BindingCommand<Unit> { onReasonClick(this@AftersaleSubmitActivity) }
    }

    /**
     * Row model for the ordered product, with nested gift and service lists built when it is
     * constructed.
     */
    inner class AftersaleItem(item: Order) {
        val productName = ObservableField<String>(item.picPath)
        val spec = ObservableField<String>(item.title)
        val orderNo = ObservableField<String>(item.specNatureInfo)
        val price = ObservableField<String>(LinkRouter.formatPriceDecimal(item.price))
        val quantityText = ObservableField<String>("x${item.num}")
        val hasGifts = ObservableBoolean(item.giftData?.isNotEmpty() == true)
        /**
         * Must be declared before goodsBinding, because buildGifts fills this list during
         * initialisation; placed later, it would still be null when buildGifts runs.
         */
        private val gifts = ObservableArrayList<GiftItem>()

        var goodsItemBinding = OnItemBindClass<Any>().map(GiftItem::class.java, 1, R.layout.item_aftersale_product_gift)
        var goodsBinding = MergeObservableList<Any>().insertList(buildGifts(item.giftData))

        val hasServices = ObservableBoolean(item.serviceItem?.isNotEmpty() == true)
        /**
         * Same ordering rule as gifts: buildServices runs in serviceBinding's initialiser.
         */
        private val serviceItems = ObservableArrayList<ServiceItem>()

        var serviceItemBinding = OnItemBindClass<Any>().map(ServiceItem::class.java, 1, R.layout.item_aftersale_product_service)
        var serviceBinding = MergeObservableList<Any>().insertList(buildServices(item.serviceItem))
        val expanded = ObservableBoolean(true)
        /**
         * Selectable and checked start true when there is at least one gift or one service. For
         * example, one gift and no services gives true for both.
         */
        val selectable = ObservableBoolean(hasGifts.get() || hasServices.get())
        val checked = ObservableBoolean(hasGifts.get() || hasServices.get())

        val toggleCommand = BindingCommand<Unit> { toggleSelection(this@AftersaleItem) }
        val goodsClickCommand = BindingCommand<Unit> { openGoodsDetails(item) }


        /**
         * Flips checked and makes expanded follow it, so a checked, expanded row becomes unchecked
         * and collapsed.
         */
        private fun toggleSelection(item: AftersaleItem) {
            val selected = !item.checked.get()
            item.expanded.set(selected)
            item.checked.set(selected)
        }

        private fun openGoodsDetails(item: Order) {

            ARouter.getInstance().build("/goods/details")
                .withInt("item_id", item.itemId)
                .navigation()
        }


        /**
         * Refills the shared gifts list rather than creating a new one; null or empty input yields
         * an empty list.
         */
        private fun buildGifts(gifts: ArrayList<ProductGift>?): ObservableArrayList<GiftItem> {
            this.gifts.clear()
            if (gifts.isNullOrEmpty()) {
                return this.gifts
            }
            this.gifts.addAll(gifts.map { GiftItem(it) })
            return this.gifts
        }

        /**
         * Works like buildGifts, but fills serviceItems.
         */
        private fun buildServices(services: ArrayList<OrderServiceInfo>?): ObservableArrayList<ServiceItem> {
            serviceItems.clear()
            if (services.isNullOrEmpty()) {
                return serviceItems
            }
            serviceItems.addAll(services.map { ServiceItem(it) })
            return serviceItems
        }

    }

    inner class ServiceItem(item: OrderServiceInfo) {
        val name = ObservableField<String>(item.picPath)
        val description = ObservableField<String>(item.title)
        val status = ObservableField<String>(item.specNatureInfo)
        val price = ObservableField<String>(LinkRouter.formatPriceDecimal(item.price))
        val quantityText = ObservableField<String>("x${item.num}")
        val clickCommand = BindingCommand<Unit> { onItemClick() }

        private fun onItemClick() {
        }
    }

    /**
     * Unlike ServiceItem, price shows specInfo unchanged, with no price formatting.
     */
    inner class GiftItem(item: ProductGift) {
        val name = ObservableField<String>(item.imageDefaultId)
        val spec = ObservableField<String>(item.title)
        val price = ObservableField<String>(item.specInfo)
        val quantityText = ObservableField<String>("x${item.giftNum}")
        val clickCommand = BindingCommand<Unit> { onItemClick() }

        private fun onItemClick() {
        }
    }

    override fun shouldShowBack(): Boolean = true

    /**
     * Order matters: the presenter must exist before listeners and loading touch it, and both
     * injections must run before getAftersaleInfo reads productApi, memCacheInfo and oid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aftersale_submit)
        binding.presenter = ViewState()
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.after_sales_application)
        initEvent()
        setupListeners()
        getAftersaleInfo()
    }

    /**
     * Either a CancelOrderEvent or an AfterSaleEvent reloads the after-sale info. The
     * subscriptions are registered through addDisposable.
     */
    private fun initEvent() {
        val disposable1 = EventBus.getDefault().toObservable(CancelOrderEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> onRefreshEvent(this) }
        addDisposable(disposable1)

        val disposable2 = EventBus.getDefault().toObservable(AfterSaleEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> onRefreshEvent(this) }
        addDisposable(disposable2)
    }

    private fun setupListeners() {
        // The hint text changes only when the order has at least one gift. An unchecked button
        // never reads mOrderDetails, because && short-circuits.
        binding.radioNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && mOrderDetails.orderInfo.giftData != null && mOrderDetails.orderInfo.giftData.size > 0) {
                binding.presenter?.reasonText?.set(getString(R.string.not_send_purse_auto_back))
            }
        }

        binding.radioYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && mOrderDetails.orderInfo.giftData != null && mOrderDetails.orderInfo.giftData.size > 0) {
                binding.presenter?.reasonText?.set(getString(R.string.not_send_purse_excha))
            }
        }
    }

    /**
     * The loading dialog is shown here and dismissed in doOnTerminate, so it closes on both
     * success and error.
     */
    private fun getAftersaleInfo() {
        loadingDialog().show()
        val disposable = productApi.getAftersaleInfo(oid, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { dismissAftersaleLoading(this) }
            .subscribe(
                { result -> acceptAftersaleInfo(result) },
                { error -> acceptAftersaleError(error) }
            )
        addDisposable(disposable)
    }

    /**
     * A null result is ignored, leaving loaded and the list as they were.
     */
    private fun acceptAftersaleInfo(result: AftersalesInfo?) {
        if (result != null) {
            mOrderDetails = result
            binding.presenter?.loaded?.set(true)
            onOrderInfoEvent(this, result.orderInfo)
        }
    }

    private fun acceptAftersaleError(error: Throwable) {
        ErrorHandler.processThrowable(error)
    }

    /**
     * Validation stops at the first failure with a toast: first a missing reason, then no type
     * chosen.
     */
    private fun submitForm() {
        val reason = binding.presenter?.reason?.get() ?: ""
        if (reason.isEmpty()) {
            Toast.makeText(this, R.string.please_choose_reason, Toast.LENGTH_SHORT).show()
            return
        }

        if (!binding.radioYes.isChecked && !binding.radioNo.isChecked) {
            Toast.makeText(this, R.string.choose_aftersales_type_tip, Toast.LENGTH_SHORT).show()
            return
        }

        // Refund when "no" is checked. Because the check above guarantees one button is checked,
        // any other case means "yes", which is an exchange.
        val afterSalesTp = if (binding.radioNo.isChecked) "REFUND_GOODS" else "EXCHANGING_GOODS"

        // The order's tid is passed as the itemId argument. The free-text description comes from
        // editReason.
        submitAftersale(
            mOrderDetails.orderInfo.oid,
            mOrderDetails.orderInfo.tid,
            reason,
            afterSalesTp,
            binding.editReason.text.toString()
        )
    }

    /**
     * Does nothing when the loaded reason list is null or empty. The picked option becomes the
     * reason that submitForm checks.
     */
    private fun showReasonDialog() {
        val reasons = mOrderDetails.reason
        if (reasons.isNullOrEmpty()) return

        // The reasons are copied into a new mutable list that is handed to PickerDialog.
        val options = mutableListOf<String>()
        options.addAll(reasons)

        val dialog = PickerDialog(this, options)
        dialog.setOnPickListener(object : PickerDialog.OnPickListener {
            override fun onPick(index: Int, option: String?) {
                binding.presenter?.reason?.set(option)
            }
        })
        dialog.show()
    }

    private fun onSubmitClick(activity: AftersaleSubmitActivity) {
        activity.submitForm()
    }

    private fun onRefreshEvent(activity: AftersaleSubmitActivity) {
        activity.getAftersaleInfo()
    }

    private fun onOrderInfoEvent(activity: AftersaleSubmitActivity, result: Order?) {
        activity.bindOrderInfo(result)
    }

    private fun onReasonClick(activity: AftersaleSubmitActivity) {
        activity.showReasonDialog()
    }

    /**
     * The product row is always rebuilt from mOrderDetails.orderInfo. The orderInfo argument only
     * controls the radio visibility below.
     */
    private fun bindOrderInfo(orderInfo: Order?) {
        binding.presenter?.orderNo?.set(mOrderDetails.orderInfo.oid)
        // Clearing first keeps a refresh from stacking duplicate rows.
        binding.presenter?.items?.clear()
        binding.presenter?.items?.add(
            AftersaleItem(mOrderDetails.orderInfo)
        )

        // Visibility changes only for TRADE_FINISHED orders. If refund and exchange are both
        // disabled, no branch matches and the buttons keep their layout visibility. For example,
        // refundEnabled true with changingEnabled false shows only radioNo.
        if (orderInfo != null && orderInfo.status == "TRADE_FINISHED") {
            if (orderInfo.refundEnabled && orderInfo.changingEnabled) {
                binding.radioNo.visibility = View.VISIBLE
                binding.radioYes.visibility = View.VISIBLE
            } else if (orderInfo.refundEnabled && !orderInfo.changingEnabled) {
                binding.radioNo.visibility = View.VISIBLE
                binding.radioYes.visibility = View.GONE
            } else if (!orderInfo.refundEnabled && orderInfo.changingEnabled) {
                binding.radioNo.visibility = View.GONE
                binding.radioYes.visibility = View.VISIBLE
            }
        }
    }

    private fun submitAftersale(
        oid: String,
        itemId: String,
        reason: String,
        afterSalesTp: String,
        stuffDesc: String
    ) {
        // Same loading-dialog pattern as getAftersaleInfo, with dismissal in doOnTerminate.
        loadingDialog().show()
        val disposable = productApi.submitAftersale(
            oid, itemId, reason, afterSalesTp, stuffDesc, memCacheInfo.token
        )
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { dismissSubmitLoading(this) }
            .subscribe(
                { result -> acceptSubmitResult(result) },
                { error -> acceptSubmitError(error) }
            )
        addDisposable(disposable)
    }

    /**
     * A null result leaves the screen open with no message. Otherwise CancelEvent is posted before
     * finish, so subscribers learn of the new after-sale request.
     */
    private fun acceptSubmitResult(result: CommonResult?) {
        if (result != null) {
            Toast.makeText(this, R.string.submit_success, Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(CancelEvent())
            finish()
        }
    }

    /**
     * Errors go to ErrorHandler and the screen stays open for another attempt.
     */
    private fun acceptSubmitError(error: Throwable) {
        ErrorHandler.processThrowable(error)
    }

    private fun dismissAftersaleLoading(activity: AftersaleSubmitActivity) {
        activity.loadingDialog().dismiss()
    }

    private fun dismissSubmitLoading(activity: AftersaleSubmitActivity) {
        activity.loadingDialog().dismiss()
    }
}
