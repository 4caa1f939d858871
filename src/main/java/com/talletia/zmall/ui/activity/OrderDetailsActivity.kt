/*
 * Shows one order's details: it loads the order by tid, mirrors it into an inner ViewModel's
 * observable fields for data binding, and routes the screen's buttons to other pages through
 * ARouter. onCreate binds the view, injects the APIs and the routed extras, then calls
 * loadOrderDetails; each success stores mOrderDetails and runs refreshViewModel and
 * buildTradeInfo, and six event-bus events trigger the same reload. Consult base, trade and config
 * info are gathered separately and passed together to the consult page. Order lines, gifts and
 * services each get their own item view model with click commands. Most commands read the lateinit
 * mOrderDetails, so they throw UninitializedPropertyAccessException if used before the first
 * successful load.
 */
package com.talletia.zmall.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import base.BaseActivity

import bus.EventBus

import cache.MemCacheInfo

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.api.ConsultApi
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultTradeInfo
import com.talletia.zmall.api.entity.ConsultUserInfo
import com.talletia.zmall.api.entity.OrderServiceInfo
import com.talletia.zmall.api.entity.ProductGift
import com.talletia.zmall.api.entity.OrderDetail
import com.talletia.zmall.api.entity.Order
import com.talletia.zmall.api.util.PresellEvent
import com.talletia.zmall.ui.fragment.OrderFragment

import config.Constants

import app.databinding.ActivityOrderDetailsBinding

import event.AfterSaleEvent
import event.CancelOrderEvent
import event.ComplaintEvent
import event.ConfirmReceiptEvent
import event.OrderAppendedEvent
import event.PayResultEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import command.BindingAction
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils

@Route(path = "/order/details")
class OrderDetailsActivity : BaseActivity() {
    /**
     * Time in milliseconds of the last click accepted by canClick; starting at 0 lets the first
     * click through.
     */
    private var lastClickTime: Long = 0
    /**
     * Assigned in onCreate; every refresh writes through binding.viewModel, the single ViewModel
     * created there.
     */
    lateinit var binding: ActivityOrderDetailsBinding
    @Inject
    lateinit var productApi: ProductApi

    /**
     * Supplies the token sent with each order, pay and consult request, and stores the consult
     * base info and consult uid.
     */
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    @Inject
    lateinit var payApi: PayApi

    /**
     * Set only in the success branch of loadOrderDetails; refreshViewModel, buildTradeInfo and the
     * ViewModel commands all read it.
     */
    lateinit var mOrderDetails: OrderDetail
    /**
     * Order id taken from the route extras; stays empty until ARouter.inject runs.
     */
    @Autowired
    @JvmField
    var tid: String = ""
    /**
     * The three consult objects start null and are filled asynchronously; openConsult passes them
     * on even if they are still null.
     */
    private var consultBaseInfo: ConsultBaseInfo? = null
    private var consultTradeInfo: ConsultTradeInfo? = null
    private var consultConfigInfo: ConsultConfigInfo? = null
    @Inject
    lateinit var consultApi: ConsultApi

    /**
     * Non-null only while a countdown was started and not cancelled; startCountdown refuses to
     * start a second one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Routed extra that decides which payEventType goToPay adds: 1 and 0 map to the two presell
     * events, and the default -1 adds none.
     */
    @Autowired
    @JvmField
    var payType: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view and binding must exist before anything below writes to
        // binding.viewModel.
        binding = DataBindingUtil.setContentView(this, 2131492950)
        binding.viewModel = ViewModel()

        // Both injections must come before loadOrderDetails, which needs productApi and
        // memCacheInfo from Dagger and tid from ARouter.
        getActivityComponent().inject(this)
        ARouter.getInstance().inject(this)

        setTitleText(2131821015)
        initEvents()
        loadOrderDetails()
        // Despite its name, this fills consultBaseInfo, either from the cached consult uid or from
        // the network.
        getConsultTradeInfoFromCache()
        loadConsultConfig()
    }

    override fun showLoadHintBar(): Boolean {
        return true
    }

    /**
     * Subscribes to six event types, and each of them reloads the whole order; every subscription
     * is registered through addDisposable.
     */
    private fun initEvents() {
        EventBus.getInstance().toObservable(PayResultEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }

        EventBus.getInstance().toObservable(CancelOrderEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }

        EventBus.getInstance().toObservable(ConfirmReceiptEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }

        EventBus.getInstance().toObservable(AfterSaleEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }

        EventBus.getInstance().toObservable(OrderAppendedEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }

        EventBus.getInstance().toObservable(ComplaintEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadOrderDetails()
            }.let {
                addDisposable(it)
            }
    }

    /**
     * Shows the loading hint, fetches the order with tid and the cached token, and hides the hint
     * on either success or error through doOnTerminate. Errors are only printed, so the screen
     * keeps whatever it showed before. A null result is skipped in the same way.
     */
    internal fun loadOrderDetails() {
        getDialogHelper().showLoading()
        productApi.getOrderDetails(tid, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getDialogHelper().hideLoading() }
            .subscribe(
                { detail ->
                    detail?.let {
                        // Must be set before the two calls below, because both read mOrderDetails.
                        mOrderDetails = it
                        // Stays true on later reloads; nothing sets it back to false.
                        binding.viewModel?.loaded?.set(true)
                        refreshViewModel()
                        // buildTradeInfo builds only when consultTradeInfo is still null, so
                        // reloads do not update the trade info.
                        buildTradeInfo()
                    }
                },
                { it.printStackTrace() },
            ).let {
                addDisposable(
                    it,
                )
            }
    }

    /**
     * Rewrites every bound field from mOrderDetails; it runs after each reload, so it must set
     * each field, not only the ones that changed.
     */
    private fun refreshViewModel() {
        binding.viewModel?.statusDesc?.set(mOrderDetails.statusDesc)
        binding.viewModel?.orderNo?.set(mOrderDetails.tid)
        // Joins state, city and district with single spaces, e.g. "S", "C", "D" becomes "S C D";
        // the address below appends receiverAddress, giving "S C D X".
        binding.viewModel?.region?.set(
            mOrderDetails.receiverState + " " + mOrderDetails.receiverCity + " " + mOrderDetails.receiverDistrict,
        )
        binding.viewModel?.address?.set(
            mOrderDetails.receiverState + " " + mOrderDetails.receiverCity + " " + mOrderDetails.receiverDistrict +
                " " + mOrderDetails.receiverAddress,
        )
        binding.viewModel?.receiverName?.set(mOrderDetails.receiverName)
        binding.viewModel?.receiverMobile?.set(mOrderDetails.receiverMobile)
        binding.viewModel?.shopName?.set(mOrderDetails.shopname)

        // Clearing and refilling the same list instance keeps orderItems in sync, because that
        // merged list wraps this one; each reload builds fresh OrderItemViewModel objects.
        binding.viewModel?.orders?.clear()
        binding.viewModel
            ?.orders
            ?.addAll(mOrderDetails.orders.map { OrderItemViewModel(it) })
        binding.viewModel?.payModeText?.set(getPayTypeText(mOrderDetails.payMode))
        // Needs both a non-null invoice and a non-empty URL, since downloadInvoice reads
        // invoice.url.
        binding.viewModel?.showInvoice?.set(mOrderDetails.invoice != null && !TextUtils.isEmpty(mOrderDetails.invoice.url))
        // createdTime is in seconds and formatDateTime gets milliseconds, e.g. 1500 becomes
        // 1500000.
        binding.viewModel?.createdTime?.set(TimeUtils.formatDateTime(mOrderDetails.createdTime * 1000))

        binding.viewModel?.zitiAddr?.set(mOrderDetails.zitiAddr)
        // Only the exact value "ziti" counts as pickup; any other value, including null, is false.
        binding.viewModel?.isZiti?.set("ziti" == mOrderDetails.shippingType)
        binding.viewModel?.shippingTypeName?.set(mOrderDetails.shippingTypeName)

        binding.viewModel?.payTypeText?.set(getPaymentText(mOrderDetails.payType))
        binding.viewModel?.totalFee?.set(LinkRouter.formatPriceDecimal(mOrderDetails.totalFee))
        binding.viewModel?.discountFee?.set(getDiscountText())
        binding.viewModel?.postFee?.set(LinkRouter.formatPriceDecimal(mOrderDetails.postFee))
        binding.viewModel?.zbiFee?.set(formatZbiFee())
        binding.viewModel?.pointsFee?.set(getPointsText())
        binding.viewModel?.payedFee?.set(getPayedFeeText())

        // Shown only with a non-empty cancelId, the value openCancelDetail passes on.
        binding.viewModel?.showCancelDetail?.set(mOrderDetails.cancelInfo != null && mOrderDetails.cancelInfo.cancelId.length > 0)
        binding.viewModel?.isWaitPay?.set(OrderFragment.STATUS_WAIT_PAY == mOrderDetails.status)
        binding.viewModel?.isWaitSend?.set(OrderFragment.STATUS_WAIT_SEND == mOrderDetails.status)
        binding.viewModel?.isWaitConfirm?.set(OrderFragment.STATUS_WAIT_CONFIRM == mOrderDetails.status)
        binding.viewModel?.showLogistics?.set(mOrderDetails.logi != null)
        // Evaluation is offered only for a finished order whose buyerRate is still 0.
        binding.viewModel?.canEvaluate?.set(OrderFragment.STATUS_FINISHED == mOrderDetails.status && mOrderDetails.buyerRate == 0)
        // payTime is formatted even when it is 0, but it is shown only when it is positive.
        binding.viewModel?.showPayTime?.set(mOrderDetails.payTime > 0)
        binding.viewModel?.payTime?.set(TimeUtils.formatDateTime(mOrderDetails.payTime * 1000))

        // Cancelling first matters because startCountdown returns early while a timer exists; this
        // lets a reload restart it with the current end time, or leave it stopped once the order
        // no longer waits for payment.
        cancelCountdown()
        // A missing presellTag or end time counts as 0, so no countdown starts; the check only
        // passes when presellTag is non-null, which the !! below depends on.
        if ((mOrderDetails.presellTag?.openSaleEndTime ?: 0L) > 0L && mOrderDetails.status == OrderFragment.STATUS_WAIT_PAY) {
            startCountdown(mOrderDetails.presellTag!!.openSaleEndTime)
        }
    }

    // Both payment modes currently show the same label.
    private fun getPaymentText(value: String?): String =
        if ("online" == value) {
            getString(2131821044)
        } else {
            getString(2131821044)
        }

    /**
     * Only "normal" selects the first string; any other value, null included, selects the second.
     */
    private fun getPayTypeText(value: String?): String =
        if ("normal" == value) {
                getString(2131820658)
        } else {
                getString(2131820657)
        }

    /**
     * A positive zbiFee is shown as a deduction with a leading "-", e.g. 5 becomes "-" followed by
     * formatPriceDecimal(5); zero or negative values are formatted unchanged.
     */
    private fun formatZbiFee(): String = if (mOrderDetails.zbiFee > 0) "-${LinkRouter.formatPriceDecimal(mOrderDetails.zbiFee)}" else LinkRouter.formatPriceDecimal(mOrderDetails.zbiFee)

    /**
     * Same sign rule as formatZbiFee, applied to discountFee.
     */
    private fun getDiscountText(): String = if (mOrderDetails.discountFee > 0) "-${LinkRouter.formatPriceDecimal(mOrderDetails.discountFee)}" else LinkRouter.formatPriceDecimal(mOrderDetails.discountFee)

    /**
     * Same sign rule again, applied to pointsFee.
     */
    private fun getPointsText(): String = if (mOrderDetails.pointsFee > 0) "-${LinkRouter.formatPriceDecimal(mOrderDetails.pointsFee)}" else LinkRouter.formatPriceDecimal(mOrderDetails.pointsFee)

    /**
     * The paid amount is shown without a sign.
     */
    private fun getPayedFeeText(): String = LinkRouter.formatPriceDecimal(mOrderDetails.payedFee)

    /**
     * l is an end time in seconds. The remaining time is l * 1000 minus the current time in
     * milliseconds, e.g. l = 2000 at 1999000 ms leaves 1000 ms. The value is handed to
     * CountdownTimer inside an AtomicReference, together with this activity.
     */
    private fun startCountdown(l: Long) {
        if (countDownTimer != null) {
            return
        }

        // remaining milliseconds until the end time
        val ref = AtomicReference<Long?>(l * 1000 - System.currentTimeMillis())

        // An end time already in the past starts no timer, so countDownTimer stays null and
        // countdownText keeps its last value.
        if (ref.get()!! >= 0L) {
            countDownTimer = CountdownTimer(ref, this@OrderDetailsActivity)
            countDownTimer?.start()
        }
    }

    /**
     * The negative button has a null listener and does nothing extra; the positive one dismisses
     * the dialog before confirming receipt.
     */
    private fun showReceiptDialogFrom() {
        getDialogHelper()
            .newDialogBuilder()
            .setTitle(getString(2131821012))
            .setMessage(getString(2131821011))
            .setNegativeButton(2131820701, null)
            .setPositiveButton(2131820702) { dialog, _ ->
                dialog.dismiss()
                // Uses the routed tid, not mOrderDetails.tid.
                confirmReceipt(tid)
            }.show()
    }

    /**
     * Fetches consult base info with the token, then stores it in the field and in memCacheInfo.
     * For a guest, it also caches the uid, so the next getConsultTradeInfoFromCache can skip the
     * network. Exceptions in the success block are printed, so consultBaseInfo may already be set
     * when the uid step throws.
     */
    private fun loadConsultBase() {
        consultApi
            .getConsultBaseInfo(memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getDialogHelper().hideLoading() }
            .subscribe(
                { info ->
                    info?.let {
                        try {
                            consultBaseInfo = info
                            memCacheInfo.setConsultBaseInfo(info)
                            if (!memCacheInfo.isLogin()) {
                                memCacheInfo.setConsultUid(info.userinfo.uId)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                { it.printStackTrace() },
            ).let {
                addDisposable(
                    it,
                )
            }
    }

    /**
     * A logged-in user always fetches from the network. A guest with a cached consult uid gets a
     * ConsultBaseInfo built locally with empty strings and 0, with no request made. A guest
     * without one fetches, which caches the uid for next time.
     */
    private fun getConsultTradeInfoFromCache() {
        if (!memCacheInfo.isLogin()) {
            if (memCacheInfo.getConsultUid() == null) {
                loadConsultBase()
            } else {
                // The !! relies on the null check just above; getConsultUid is read a second time
                // here.
                val consultUserinfo = ConsultUserInfo(memCacheInfo.getConsultUid()!!, "", "", "", "", "", "")
                consultBaseInfo = ConsultBaseInfo(consultUserinfo, 0)
                memCacheInfo.setConsultBaseInfo(consultBaseInfo)
            }
        } else {
            loadConsultBase()
        }
    }

    /**
     * Requested with the fixed argument "app" and no token, so it runs the same whether or not the
     * user is logged in.
     */
    private fun loadConsultConfig() {
        consultApi
            .getConsultConfigInfo("app")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getDialogHelper().hideLoading() }
            .subscribe(
                { info ->
                    info?.let {
                        try {
                            consultConfigInfo = info
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                { it.printStackTrace() },
            ).let {
                addDisposable(
                    it,
                )
            }
    }

    /**
     * The link appends the tid to ROOT_URL, e.g. tid "T1" gives ROOT_URL +
     * "/pages/trade/detail?id=T1". Title, picture and count come only from the first order line,
     * and the object is built once per activity.
     */
    private fun buildTradeInfo() {
        val link = Constants.ROOT_URL + "/pages/trade/detail?id=${mOrderDetails.tid}"
        if (consultTradeInfo == null) {
            consultTradeInfo =
                ConsultTradeInfo(
                    mOrderDetails.tid,
                    mOrderDetails.statusDesc,
                    TimeUtils.formatDateTime(mOrderDetails.createdTime * 1000),
                    link,
                    mOrderDetails.orders[0].title,
                    mOrderDetails.orders[0].picPath,
                    mOrderDetails.orders[0].num.toString(),
                )
        }
    }

    /**
     * Accepts a click only if more than 500 ms have passed since the last accepted one, e.g. last
     * 1000 and now 1400 gives false, while now 1501 gives true. A rejected click does not move
     * lastClickTime.
     */
    private fun canClick(): Boolean {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis()
            return true
        } else {
            return false
        }
    }

    /**
     * Sends the receipt confirmation with the token; a success result goes to
     * OrderDetailsActivityGoToConfirmReceiptClosure2, and errors are only printed.
     */
    private fun confirmReceipt(orderId: String) {
        payApi.confirmReceipt(orderId, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getDialogHelper().hideLoading() }
            .subscribe(
                { OrderDetailsActivityGoToConfirmReceiptClosure2(it) },
                { it.printStackTrace() },
            ).apply { addDisposable(this) }
    }

    /**
     * Asks for a payment id, then opens the pay page with it; payType decides the extra
     * payEventType, and a null result opens nothing.
     */
    private fun goToPay(orderId: String) {
        payApi
            .getPaymentId(orderId, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getDialogHelper().hideLoading() }
            .subscribe(
                { result ->
                    result?.let {
                        when {
                            payType == 1 -> {
                                ARouter.getInstance().build("/order/pay").withSerializable("payment_id", result.paymentId).withSerializable("payEventType", PresellEvent.BALANCE_PAY).navigation()
                            }
                            payType == 0 -> {
                                ARouter.getInstance().build("/order/pay").withSerializable("payment_id", result.paymentId).withSerializable("payEventType", PresellEvent.NOT_DEPOSIT_PAY).navigation()
                            }
                            else -> {
                                ARouter.getInstance().build("/order/pay").withSerializable("payment_id", result.paymentId).navigation()
                            }
                        }
                    }
                },
                { it.printStackTrace() },
            ).apply { addDisposable(this) }
    }

    /**
     * Nulling the field after cancel lets startCountdown create a new timer; does nothing when no
     * timer exists.
     */
    internal fun cancelCountdown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * One order line. Its fields are fixed at construction, because each reload replaces these
     * objects instead of updating them. Property initializers run in declaration order, and
     * several of them depend on earlier ones.
     */
    inner class OrderItemViewModel(info: Order) {
        val picPath = ObservableField(info.picPath)
        val title = ObservableField(info.title)
        val spec = ObservableField(info.specNatureInfo)
        val price = ObservableField(LinkRouter.formatPriceDecimal(info.price))
        val num = ObservableField("x" + info.num)
        /**
         * Must stay above showAftersale, which reads it; an initializer that reads a property
         * declared later sees null.
         */
        private var statusText = getStatusText(info)
        private var refuseTip = getString(2131820988)
        val sellerRefused = ObservableBoolean(info.aftersalesStatus == "SELLER_REFUSE_BUYER")
        /**
         * The after-sale entry shows only on a finished line whose status text is non-empty.
         */
        val showAftersale = ObservableBoolean(if (info.status == OrderFragment.STATUS_FINISHED) !statusText.isNullOrEmpty() else false)
        val refuseTipText = ObservableField(refuseTip)
        val aftersaleStatus = ObservableField(statusText)
        val checked = ObservableBoolean(false)
        /**
         * True only for a non-null, non-empty gift list; the !! follows the null check.
         */
        val hasGifts = ObservableBoolean(info.giftData != null && info.giftData?.size!! > 0)
        /**
         * Must be declared before giftItems: buildGifts fills this list during initialization and
         * would find it still null otherwise.
         */
        private val gifts = ObservableArrayList<OrderDetailsViewModel2>()
        var giftItemBinding =
            OnItemBindClass<Any>().map(
                OrderDetailsViewModel2::class.java,
                1,
                2131493158,
            )
        /**
         * Wraps the same gifts list that buildGifts returns.
         */
        var giftItems = MergeObservableList<Any>().insertList(buildGifts(info.giftData))
        val hasServices = ObservableBoolean(info.serviceItem != null && info.serviceItem?.size!! > 0)
        /**
         * Like gifts, this list must stay above serviceItems.
         */
        private val services = ObservableArrayList<ServiceItemViewModel>()
        var serviceItemBinding =
            OnItemBindClass<Any>().map(
                ServiceItemViewModel::class.java,
                1,
                2131493159,
            )
        var serviceItems = MergeObservableList<Any>().insertList(buildServices(info.serviceItem))
        val showArrow = ObservableBoolean(true)
        /**
         * hasExtras and showExtras both start true when the line has any gifts or services; only
         * showExtras is toggled afterwards.
         */
        val hasExtras = ObservableBoolean(if (hasGifts.get() || hasServices.get()) true else false)
        val showExtras = ObservableBoolean(if (hasGifts.get() || hasServices.get()) true else false)

        /**
         * Flips showExtras and sets showArrow to the same value, e.g. both true become both false;
         * showArrow starts true even when there are no extras.
         */
        private fun toggleSelection(self: OrderItemViewModel) {
            val value = !self.showExtras.get()
            self.showArrow.set(value)
            self.showExtras.set(value)
        }

        /**
         * Inside this lambda, this is the enclosing OrderItemViewModel, so the toggle acts on the
         * line that was clicked.
         */
        val toggleCommand = BindingCommand<Unit>(BindingAction { toggleSelection(this) })

        val goodsCommand = BindingCommand<Unit>(BindingAction { openGoodsDetail(info) })

        val aftersaleCommand = BindingCommand<Unit>(BindingAction { openAftersaleDetail(info) })

        val aftersaleDetailCommand = BindingCommand<Unit>(BindingAction { openAftersaleDetailByTid(info) })

        val complaintCommand = BindingCommand<Unit>(BindingAction { openComplaint(info) })

        private fun openGoodsDetail(info: Order) {
            ARouter.getInstance().build("/goods/details").withInt("item_id", info.itemId).navigation()
        }

        /**
         * Opens the submit page when there is no after-sale yet, or when the seller refused and
         * the complaint is FINISHED; any other state opens the existing after-sale detail.
         */
        private fun openAftersaleDetail(info: Order) {
            if (info.aftersalesStatus.isNullOrEmpty() || (info.aftersalesStatus == "SELLER_REFUSE_BUYER" && info.complaintsStatus == "FINISHED")){
                ARouter.getInstance().build("/aftersale/submit").withString("oid", info.oid).navigation()
            }else{
                ARouter.getInstance().build("/aftersale/detail").withString("oid", info.oid).navigation()
            }
        }

        private fun openAftersaleDetailByTid(info: Order) {
            ARouter.getInstance().build("/aftersale/detail").withString("oid", info.oid).navigation()
        }

        private fun openComplaint(info: Order) {
            ARouter.getInstance().build("/aftersale/complaint").withString("oid", info.oid).navigation()
        }

        /**
         * With no after-sale status, the text depends on which of changingEnabled and
         * refundEnabled are set, and both false gives "". A refused after-sale is split again by
         * complaintsStatus, where an unknown value falls back to the same string as refuseTip. Any
         * other unknown after-sale status gives "".
         */
        private fun getStatusText(y3: Order): String =
            when {
                y3.aftersalesStatus.isNullOrEmpty() ->
                    when {
                        y3.changingEnabled && y3.refundEnabled -> {
                            getString(2131821028)
                        }
                        !y3.changingEnabled && y3.refundEnabled -> {
                            getString(2131821030)
                        }
                        y3.changingEnabled && !y3.refundEnabled -> {
                            getString(2131821029)
                        }
                        else -> {
                            ""
                        }
                    }
                y3.aftersalesStatus == "WAIT_SELLER_AGREE" -> {
                    getString(2131820996)
                }
                y3.aftersalesStatus == "WAIT_BUYER_RETURN_GOODS" -> {
                    getString(2131820984)
                }
                y3.aftersalesStatus == "SELLER_SEND_GOODS" -> {
                    getString(2131820989)
                }
                y3.aftersalesStatus == "SELLER_REFUSE_BUYER" -> {
                    if (y3.complaintsStatus == "NOT_COMPLAINTS") {
                        getString(2131820949)
                    } else {
                        if (y3.complaintsStatus == "WAIT_SYS_AGREE") {
                            getString(2131820948)
                        } else {
                            if (y3.complaintsStatus == "FINISHED") {
                                getString(2131820964)
                            } else {
                                if (y3.complaintsStatus == "CLOSED") {
                                    getString(2131820947)
                                } else {
                                    if (y3.complaintsStatus == "BUYER_CLOSED") {
                                        getString(2131820946)
                                    } else {
                                        getString(2131820988)
                                    }
                                }
                            }
                        }
                    }
                }
                y3.aftersalesStatus == "REFUNDING" -> {
                    getString(2131820982)
                }
                y3.aftersalesStatus == "WAIT_SELLER_CONFIRM_GOODS" -> {
                    getString(2131820997)
                }
                y3.aftersalesStatus == "SUCCESS" -> {
                    getString(2131820981)
                }
                else -> {
                    ""
                }
            }

        /**
         * Always returns the gifts list itself: it clears the list first, and the return inside
         * apply exits buildGifts early for a null or empty input.
         */
        private fun buildGifts(list: ArrayList<ProductGift>?): ObservableArrayList<OrderDetailsViewModel2> =
            gifts
                .apply {
                    clear()
                    if (list == null || list.isEmpty()) {
                        return gifts
                    }
                    addAll(
                        list.map {
                            OrderDetailsViewModel2(it)
                        },
                    )
                }

        /**
         * Same pattern as buildGifts, applied to the services list.
         */
        private fun buildServices(list: ArrayList<OrderServiceInfo>?): ObservableArrayList<ServiceItemViewModel> =
            services
                .apply {
                    clear()
                    if (list == null || list.isEmpty()) {
                        return services
                    }
                    addAll(
                        list.map {
                            ServiceItemViewModel(it)
                        },
                    )
                }
    }

    /**
     * One gift row under an order line; its command opens the goods page for the gift's itemId.
     */
    inner class OrderDetailsViewModel2(info: ProductGift) {
        val title = ObservableField(info.title)
        val spec = ObservableField(info.specInfo)
        val image = ObservableField(info.imageDefaultId)
        val num = ObservableField("x" + info.giftNum)

        private fun openGoods(info: ProductGift) {
            ARouter.getInstance().build("/goods/details").withInt("item_id", info.itemId).navigation()
        }

        val command = BindingCommand<Unit>(BindingAction { openGoods(info) })
    }

    /**
     * One service row; it keeps its OrderServiceInfo so that the click can read itemId.
     */
    inner class ServiceItemViewModel(info: OrderServiceInfo) {
        val picPath = ObservableField(info.picPath)
        val title = ObservableField(info.title)
        val spec = ObservableField(info.specNatureInfo)
        val price = ObservableField(LinkRouter.formatPriceDecimal(info.price))
        val num = ObservableField("x" + info.num)
        private var serviceInfo: OrderServiceInfo = info

        private fun openGoods(self: ServiceItemViewModel) {
            ARouter.getInstance().build("/goods/details").withInt("item_id", self.serviceInfo.itemId).navigation()
        }

        val command = BindingCommand<Unit>(BindingAction { openGoods(this) })
    }

    /**
     * The single bound view model, created in onCreate and filled by refreshViewModel. Its
     * commands reach the activity through this@OrderDetailsActivity and read mOrderDetails, so
     * they depend on a completed load.
     */
    inner class ViewModel {

        /**
         * Builds a file name from the tid and the current time in milliseconds, so repeated
         * downloads get different names.
         */
        private fun downloadInvoice(self: OrderDetailsActivity, viewModel: ViewModel) {
            var fileName: String = "Northwind" + self.mOrderDetails.tid + "_" + System.currentTimeMillis() + ".pdf"
            viewModel.downloadInVoice(fileName, self.mOrderDetails.invoice.url)

        }

        val loaded = ObservableBoolean(false)
        val statusDesc = ObservableField<String>()
        val region = ObservableField<String>()
        val address = ObservableField<String>()
        val receiverName = ObservableField<String>()
        val receiverMobile = ObservableField<String>()
        val shopName = ObservableField<String>()
        val payModeText = ObservableField<String>()
        val showInvoice = ObservableBoolean(false)
        val createdTime = ObservableField<String>()
        val showPayTime = ObservableBoolean(false)
        val payTime = ObservableField<String>()
        val zitiAddr = ObservableField<String>()
        val isZiti = ObservableBoolean(false)
        val shippingTypeName = ObservableField<String>()
        val payTypeText = ObservableField<String>()
        val totalFee = ObservableField<String>()
        val discountFee = ObservableField<String>()
        val postFee = ObservableField<String>()
        val zbiFee = ObservableField<String>()
        val pointsFee = ObservableField<String>()
        val payedFee = ObservableField<String>()
        val orderNo = ObservableField<String>()
        val countdownText = ObservableField<String>()
        val showLogistics = ObservableBoolean(false)
        val showCancelDetail = ObservableBoolean(false)
        val isWaitPay = ObservableBoolean(false)
        val isWaitSend = ObservableBoolean(false)
        val isWaitConfirm = ObservableBoolean(false)
        val canEvaluate = ObservableBoolean(false)
        val orders = ObservableArrayList<OrderItemViewModel>()
        var orderItemBinding =
            OnItemBindClass<Any>().map(
                OrderItemViewModel::class.java,
                1,
                2131493157,
            )
        /**
         * Merges the orders list, so each clear and addAll in refreshViewModel shows up in the
         * bound list.
         */
        var orderItems = MergeObservableList<Any>().insertList(orders)

        // url is not used by the download itself
        private fun downloadInVoice(s: String, url: String) {

            // The toast appears right away, before the coroutine starts; the closure receives the
            // activity and the file name.
            Toast.makeText(this@OrderDetailsActivity, 2131820807, Toast.LENGTH_SHORT).show()
            GlobalScope.launch(block = OrderDetailsActivityViewModelDownloadInVoiceClosure2(this@OrderDetailsActivity, s))
        }

        val downloadInvoiceCommand = BindingCommand<Unit>(BindingAction {
            downloadInvoice(this@OrderDetailsActivity, this@ViewModel)
        })

        /**
         * Reads cancelInfo.cancelId, which refreshViewModel has checked to be non-empty before it
         * shows this entry.
         */
        val cancelDetailCommand = BindingCommand<Unit>(BindingAction { openCancelDetail(this@OrderDetailsActivity) })

        private fun openCancelDetail(self: OrderDetailsActivity) {
            ARouter.getInstance().build("/order/canceldetail").withString("cancel_id", self.mOrderDetails.cancelInfo.cancelId).navigation()
        }

        val cancelCommand = BindingCommand<Unit>(BindingAction { openCancel(this@OrderDetailsActivity) })

        val confirmReceiptCommand = BindingCommand<Unit>(BindingAction { openReceiptDialog(this@OrderDetailsActivity) })

        val logisticsCommand = BindingCommand<Unit>(BindingAction { openLogistics(this@OrderDetailsActivity) })

        val evaluationCommand = BindingCommand<Unit>(BindingAction { openEvaluation(this@OrderDetailsActivity) })

        val payCommand = BindingCommand<Unit>(BindingAction { onPayClick(this@OrderDetailsActivity) })

        val consultCommand = BindingCommand<Unit>(BindingAction { openConsult(this@OrderDetailsActivity) })

        /**
         * The page URL keeps only the scheme and host of ROOT_URL, drops its path, and appends a
         * string resource. The full ROOT_URL is passed separately, along with the three consult
         * objects, any of which may still be null.
         */
        private fun openConsult(self: OrderDetailsActivity) {
            ARouter
                .getInstance()
                .build("/webview/consult")
                .withString("url", Uri.parse(Constants.ROOT_URL).run { "$scheme://$host" } + self.getString(2131820685))
                .withString("currentRootUrl", Constants.ROOT_URL)
                .withSerializable("consultBaseInfo", self.consultBaseInfo)
                .withSerializable("consultTradeInfo", self.consultTradeInfo)
                .withSerializable("consultConfigInfo", self.consultConfigInfo)
                .navigation()
        }

        /**
         * Debounced through canClick; it pays by mOrderDetails.tid, not by the routed tid.
         */
        private fun onPayClick(self: OrderDetailsActivity) {
            if (self.canClick()) self.goToPay(self.mOrderDetails.tid)
        }

        /**
         * Evaluation and cancel both pass the routed tid.
         */
        private fun openEvaluation(self: OrderDetailsActivity) {
            ARouter.getInstance().build("/order/evaluation").withString("tid", self.tid).navigation()
        }

        private fun openLogistics(self: OrderDetailsActivity) {
            // logi may be null, but this button shows only when showLogistics found it non-null.
            ARouter.getInstance().build("/order/logistics").withSerializable("delivery", self.mOrderDetails.logi).navigation()
        }

        private fun openReceiptDialog(self: OrderDetailsActivity) {
            self.showReceiptDialogFrom()
        }

        private fun openCancel(self: OrderDetailsActivity) {
            ARouter.getInstance().build("/order/cancel").withString("tid", self.tid).navigation()
        }

    }
}
