package com.talletia.zmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.OrderListBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import base.BaseFragment
import bus.EventBus
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.Order
import com.talletia.zmall.api.entity.OrderServiceInfo
import com.talletia.zmall.api.entity.ProductGift
import com.talletia.zmall.api.entity.OrderItem as OrderInfo
import command.BindingCommand
import errors.ErrorHandler
import event.AfterSaleEvent
import event.CancelOrderEvent
import event.OrderAppendedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import router.Router
import viewmodel.ListViewModel
import javax.inject.Inject

/**
 * 订单列表 (a tab of /order/record): the user's orders of one status ("mode" argument, "" = all).
 */
class OrderFragment : BaseFragment() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: OrderListBinding

    var mode: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
        mode = arguments?.getString("mode", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false)
        binding.setViewModel(ViewModel())
        binding.viewModel?.refresh()
        // a receipt confirmed (AfterSaleEvent, from the confirm closures), an order cancelled or reviewed (OrderAppendedEvent) changes the list
        addDisposable(EventBus.getDefault().toObservable(Any::class.java).filter { it is AfterSaleEvent || it is CancelOrderEvent || it is OrderAppendedEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.viewModel?.refresh() })
        return binding.root
    }

    inner class ViewModel : ListViewModel<OrderInfo, OrderItem>() {

        val itemBinding: ItemBinding<OrderItem> = ItemBinding.of(1, R.layout.item_order)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(
                productApi.getOrderList(page, pageSize, "", mode, memCacheInfo.token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({ OrderFragmentViewModelLoadDataClosure(pageSize, page, this)(it) }, {
                        deliverPage(null, page)
                        ErrorHandler.handle(it)
                    })
            )
        }

        override fun createItem(t: OrderInfo): OrderItem = OrderItem(t)
    }

    inner class OrderItem(info: OrderInfo) {
        val shopName = ObservableField(info.shopname)
        val orderStatus = ObservableField(info.status_desc)
        val orderTid = ObservableField(info.tid)
        val orderCreateTime = ObservableField(TimeUtils.formatDateTime(info.created_time * 1000))
        val goodsSum = ObservableField("共${info.totalItem}件商品")
        val totalPrice = ObservableField(LinkRouter.formatPriceDecimal(info.payment))
        val subOrderBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(SubOrderItem::class.java, 1, R.layout.item_order_product)
        val subOrders: MergeObservableList<Any> =
            MergeObservableList<Any>().insertList(ObservableArrayList<SubOrderItem>().apply {
                info.order.forEach { add(SubOrderItem(info, it)) }
            })
        val firstLayoutVisible = ObservableBoolean(!info.delivery?.logi_no.isNullOrEmpty())
        val payVisible = ObservableBoolean(info.status == STATUS_WAIT_PAY)
        val cancelOrderVisible = ObservableBoolean(info.status == STATUS_WAIT_PAY || info.status == STATUS_WAIT_SEND)
        val confirmReceiptVisible = ObservableBoolean(info.status == STATUS_WAIT_CONFIRM)
        val logisticsVisible = ObservableBoolean(!info.delivery?.logi_no.isNullOrEmpty())
        val fourthButtonVisible = ObservableBoolean(info.status == STATUS_FINISHED && info.buyer_rate == 0)
        val payCommand = BindingCommand<Unit> { goToPay(info.tid) }
        val cancelOrderCommand = BindingCommand<Unit> { Router.getInstance().build("/order/cancel").withString("tid", info.tid).navigation() }
        val confirmReceiptCommand = BindingCommand<Unit> { goToConfirmReceipt(info.tid) }
        val logisticsCommand = BindingCommand<Unit> { Router.getInstance().build("/order/logistics").withSerializable("delivery", info.delivery).navigation() }
        val fourthButtonCommand = BindingCommand<Unit> { Router.getInstance().build("/order/evaluation").withString("tid", info.tid).navigation() }
        val copyTidCommand = BindingCommand<Unit> { }
        val evaluateCommand = BindingCommand<Unit> { openDetails(info.tid) }
    }

    inner class SubOrderItem(info: OrderInfo, order: Order) {
        val productName = ObservableField(order.title)
        val specText = ObservableField(order.specNatureInfo)
        val priceText = ObservableField(LinkRouter.formatPriceDecimal(order.price))
        val quantityText = ObservableField("x${order.num}")
        val status = ObservableField("")
        val expandable = ObservableBoolean(false)
        val expanded = ObservableBoolean(false)
        val showToggle = ObservableBoolean(false)
        val toggleCommand = BindingCommand<Unit> { expanded.set(!expanded.get()) }
        val detailsCommand = BindingCommand<Unit> { openDetails(info.tid) }
        val hasGifts = ObservableBoolean(!order.giftData.isNullOrEmpty())
        val giftBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(GiftItem::class.java, 1, R.layout.item_order_product_gift)
        val giftItems: MergeObservableList<Any> = MergeObservableList<Any>().insertList(ObservableArrayList<GiftItem>().apply {
            order.giftData?.forEach { add(GiftItem(info, it)) }
        })
        val hasServices = ObservableBoolean(!order.serviceItem.isNullOrEmpty())
        val serviceBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(OrderFragmentState::class.java, 1, R.layout.item_order_product_service)
        val serviceItems: MergeObservableList<Any> = MergeObservableList<Any>().insertList(ObservableArrayList<OrderFragmentState>().apply {
            order.serviceItem?.forEach { add(OrderFragmentState(info, it)) }
        })
    }

    /** A service bought with a product (item_order_product_service): its binding loads [name] as the picture. */
    inner class OrderFragmentState(info: OrderInfo, service: OrderServiceInfo) {
        val name = ObservableField(service.picPath)
        val description = ObservableField(service.title)
        val unit = ObservableField(service.specNatureInfo)
        val priceText = ObservableField(LinkRouter.formatPriceDecimal(service.price))
        val quantityText = ObservableField("x${service.num}")
        val command = BindingCommand<Unit> { openDetails(info.tid) }
    }

    inner class GiftItem(info: OrderInfo, gift: ProductGift) {
        val productName = ObservableField(gift.imageDefaultId)
        val spec = ObservableField(gift.title)
        val price = ObservableField(gift.specInfo)
        val quantityText = ObservableField("x${gift.giftNum}")
        val clickCommand = BindingCommand<Unit> { openDetails(info.tid) }
    }

    private fun goToPay(tid: String) {
        addDisposable(payApi.getPaymentId(tid, memCacheInfo.token).compose(RxSchedulers.applySchedulers())
            .subscribe(OrderFragmentGoToPayClosure2, OrderFragmentGoToPayClosure3))
    }

    private fun goToConfirmReceipt(tid: String) {
        addDisposable(payApi.confirmReceipt(tid, memCacheInfo.token).compose(RxSchedulers.applySchedulers())
            .subscribe(OrderFragmentGoToConfirmReceiptClosure2, OrderFragmentGoToConfirmReceiptClosure3))
    }

    private fun openDetails(tid: String) {
        Router.getInstance().build("/order/details").withString("tid", tid).navigation()
    }

    companion object {
        const val STATUS_WAIT_PAY = "WAIT_BUYER_PAY"
        const val STATUS_WAIT_SEND = "WAIT_SELLER_SEND_GOODS"
        const val STATUS_WAIT_CONFIRM = "WAIT_BUYER_CONFIRM_GOODS"
        const val STATUS_FINISHED = "TRADE_FINISHED"

        @JvmStatic fun modeWaitPay() = STATUS_WAIT_PAY
        @JvmStatic fun modeWaitSend() = STATUS_WAIT_SEND
        @JvmStatic fun modeWaitReceive() = STATUS_WAIT_CONFIRM
        @JvmStatic fun modeWaitEvaluate() = "WAIT_RATE"

        @JvmStatic fun newInstance(mode: String) = OrderFragment().apply {
            arguments = Bundle().apply { putString("mode", mode) }
        }
    }
}
