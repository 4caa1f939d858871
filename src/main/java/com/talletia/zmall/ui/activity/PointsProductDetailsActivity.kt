/*
 * Shows a product that is bought with points, and runs the exchange flow for it. onCreate injects
 * dependencies and the router argument, wires the tabs and the details list, then requests the
 * product details. The success handler fills the header, picks a default SKU, and starts the
 * address, detail-picture and customer-service requests. An exchange goes through a chain of
 * bottom sheets and dialogs: SKU choice, quantity confirm, serial-number entry when productType is
 * 1, address choice, and a final confirm. The choices are kept in fields and then sent to the
 * exchange API. Tab taps and list scrolling share touched and currentTabIndex, so only scrolls the
 * user starts move the tab indicator.
 */
package com.talletia.zmall.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.ConsultApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.Address
import com.talletia.zmall.api.entity.AddressListInfo
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultGoodsInfo
import com.talletia.zmall.api.entity.ConsultUserInfo
import com.talletia.zmall.api.entity.GoodsDetailsPic
import com.talletia.zmall.api.entity.GoodsBannerItem
import com.talletia.zmall.api.entity.PointProductExchangeResult
import com.talletia.zmall.api.entity.PointVirtualProductCheckResult
import com.talletia.zmall.api.entity.PointsProductDetails
import com.talletia.zmall.api.entity.PointsProductSkuItem
import com.talletia.zmall.ui.wight.MyRecyclerView
import com.talletia.zmall.webview.BaseWebView

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlin.jvm.JvmField

import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import bus.EventBus

import app.databinding.ItemCheckableBinding
import app.databinding.CheckItemBinding
import app.databinding.TabRecyclerBinding

import event.CollapseEvent
import event.LogoutEvent
import event.AddressSelectedEvent

import app.ui.adapter.DetailMediaAdapter
import app.ui.adapter2.GoodsDetailsAdapter

import base.BaseActivity

import cache.MemCacheInfo

import image.ImageLoader

import config.AppConfig2

import web.BaseWebViewClient

/**
 * Reached through the /points/product route. productId is filled by ARouter injection in onCreate,
 * so it must be injected before any product request or adapter setup reads it.
 */
@Route(path = "/points/product")
class PointsProductDetailsActivity : BaseActivity() {

    /**
     * Set by setContentView in onCreate. The tabs, the details list and the bottom buttons are all
     * reached through it.
     */
    lateinit var binding: TabRecyclerBinding

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var consultApi: ConsultApi

    @Inject
    lateinit var userApi: UserApi

    // 客服需要的数据
    private var consultConfigInfo: ConsultConfigInfo? = null
    private var consultBaseInfo: ConsultBaseInfo? = null
    private var consultGoodsInfo: ConsultGoodsInfo? = null
    /**
     * Handed to GoodsDetailsAdapter when the adapter is built. Detail entries are appended here
     * and then announced to that adapter as an inserted range, so both sides must stay in step.
     */
    private val goodsDetailItems = arrayListOf<Any>()

    // 弹窗SKU中数据和弹出弹窗的相关view
    var skuDialog: BottomSheetDialog? = null
        private set
    private val skuAdapter = SkuAdapter()
    /**
     * Starts as the default SKU chosen in refreshGoodsInfo and changes when a row in SkuAdapter is
     * tapped. The quantity dialog, the serial check and the exchange request all read it.
     */
    var selectedSku: PointsProductSkuItem? = null


    // 地址中数据和弹出弹窗的相关view
    private var addressDialog: BottomSheetDialog? = null
    /**
     * Feeds the address sheet. Both onAddressListSuccess and showAddressDialog replace its list
     * before notifying it.
     */
    val addressAdapter = AddressAdapter()
    /**
     * Set to the first returned address only while nothing is chosen, so a reload of the list
     * keeps the user's earlier choice.
     */
    var selectedAddress: Address? = null
    /**
     * Holds the last address response that had a non-null list. showAddressDialog reloads the
     * adapter from it each time the sheet opens.
     */
    private var addressResponse: AddressListInfo? = null

    // 实物虚拟相关数据和弹出弹窗的相关view
    private var successDialog: BottomSheetDialog? = null
    private var serialDialog: BottomSheetDialog? = null
    private var serialInput: EditText? = null
    /**
     * Stays empty until checkSerialNumber succeeds; it then holds the serial returned by the
     * server, not the raw input. onSerialNextClick blocks progress while it is empty. It is sent
     * with every exchange request, so for goods without the serial step it goes out empty.
     */
    var serialNumber: String = ""

    // 请求类所需要的数据
    @JvmField
    @Autowired
    var productId = 0
    /**
     * Set to true on ACTION_DOWN over the list and cleared when a tab is picked. onScrolled syncs
     * the tabs only while it is true, so a smooth scroll started by a tab tap does not move the
     * indicator back.
     */
    private var touched: Boolean = false
    /**
     * Last first-visible position pushed to the tab layout. It avoids repeated setScrollPosition
     * calls while the same item stays at the top.
     */
    private var currentTabIndex = 0
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Assigned only in onPointsProductDetailsSuccess. Reading it before the first successful
     * details response throws UninitializedPropertyAccessException, and the SKU sheet and the
     * quantity confirm both read it.
     */
    lateinit var mPointProductDetails: PointsProductDetails

    // 相关view
    private lateinit var mBannerAdapter: DetailMediaAdapter
    private lateinit var mSnapHelper: PagerSnapHelper
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mGoodsDetailsAdapter: GoodsDetailsAdapter
    private lateinit var mGoodsLayout: LinearLayout
    private lateinit var mBanner: MyRecyclerView
    private lateinit var mBannerNum: TextView
    private lateinit var mTitleView: TextView
    private lateinit var mPriceView: TextView
    private lateinit var mMktPriceView: TextView
    private lateinit var mRuleLayout: LinearLayout
    private lateinit var mBaseWebView: BaseWebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be bound first, because initListeners uses binding's views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_product_details)
        onCreateComponent().inject(this)
        // Must come before initListeners, which passes productId into GoodsDetailsAdapter. If the
        // order were swapped, the adapter would get the default 0.
        ARouter.getInstance().inject(this)
        initEvent()
        initListeners()
        // When there is no connection, the content stays hidden and a toast is shown. Nothing here
        // retries the request later.
        if (LinkRouter.isNetworkConnected(this@PointsProductDetailsActivity)) {
            getPointsProductDetails()
        } else {
            binding.contentLayout.visibility = View.GONE
            Toast.makeText(this@PointsProductDetailsActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        // Stops any Jzvd player when the screen leaves the foreground, so media in the banner or
        // the details does not keep playing.
        Jzvd.releaseAllVideos()
    }

    /**
     * Registers three bus subscriptions through addDisposable. A logout clears the cached session
     * and opens the login route. A collapse event scrolls the list to a fixed position. An
     * address-selected event reloads the address list, so the sheet and selectedAddress see the
     * change.
     */
    private fun initEvent() {
        addDisposable(EventBus.getInstance()
            .toObservable(LogoutEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                memCacheInfo.logout()
                ARouter.getInstance().build("/login/login").navigation()
            })

        addDisposable(EventBus.getInstance()
            .toObservable(CollapseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.recyclerView.scrollToPosition(2)
            })


        addDisposable(EventBus.getInstance()
            .toObservable(AddressSelectedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getAddressList()
            })
    }

    /**
     * Fetches the customer-service profile for the current token. A success is cached by
     * onConsultBaseInfoSuccess; failures are ignored. The loading dialog is hidden when the
     * request terminates either way.
     */
    private fun apiGetConsultBaseInfo() {
        addDisposable(consultApi.getConsultBaseInfo(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                dismissLoadingAfterConsultBase(this)
            }
            .subscribe(
                { consultDetails -> onConsultBaseInfoSuccess(this, consultDetails) },
                { throwable -> onConsultBaseInfoError(throwable) }
            ))
    }
    /**
     * Keeps the config only when it is non-null. onConsultClick later passes it to the consult web
     * view, where it may still be null if this request has not finished.
     */
    private fun getConsultConfigInfo() {
        addDisposable(consultApi.getConsultConfigInfo("app")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                dismissLoadingAfterConfig(this)
            }
            .subscribe(
                { configInfo: ConsultConfigInfo? ->
                    if (configInfo != null) {
                        try {
                            consultConfigInfo = configInfo
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                { throwable: Throwable -> onConsultConfigError(throwable) }
            ))
    }
    /**
     * The entry request of the screen. It shows the loading dialog, and doOnTerminate hides it on
     * both success and error. Everything else on the page waits for its success handler.
     */
    private fun getPointsProductDetails() {
        dialogManager().showLoading()
        addDisposable(productApi.getPointsProductDetails(productId,"app", memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                dismissLoadingAfterDetailsFetch(this)
            }
            .subscribe(
                { details -> onPointsProductDetailsSuccess(this, details) },
                { throwable -> onPointsDetailsError(throwable) }
            ))
    }
    /**
     * Loads the long-description content. Its result is parsed by hand in onGoodsDetailPicsResult
     * because it arrives untyped.
     */
    private fun getGoodsDetailPics() {
        addDisposable(productApi.getGoodsDetailsInfo(productId)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                dismissLoadingAfterDetails(this)
            }
            .subscribe(
                { detail ->
                    onGoodsDetailPicsResult(this, detail)
                },
                { throwable -> onGoodsDetailPicsError(throwable) }
            ))
    }

    private fun onGoodsDetailPicsResult(activity: PointsProductDetailsActivity,detail: Any?) {

        if (detail != null) {
            try {
                val lastSize = goodsDetailItems.size
                val data = (detail as LinkedTreeMap<*, *>)["data"] as LinkedTreeMap<String, Any?>

                if (data.containsKey("params")){
                    val params = data["params"]
                    if (params != null){
                        goodsDetailItems.add(params)
                    }
                }

                if (data.containsKey("wap_desc")){
                    val wap_desc = data["wap_desc"] as String
                    val urlArray = wap_desc.split("\"")
                    for (url in urlArray) {
                        if(url.contains("http")){
                            val d4 = GoodsDetailsPic(url)
                            goodsDetailItems.add(d4)
                        }
                    }
                }
                // When the adapter has a header, the header takes position 0, so list items sit
                // one slot later. With 0 items before, 3 added and a header present, the range
                // notified starts at 1 and counts 3.
                if (mGoodsDetailsAdapter.hasHeader()) {
                    mGoodsDetailsAdapter.notifyItemRangeInserted(lastSize + 1, goodsDetailItems.size - lastSize)
                } else {
                    mGoodsDetailsAdapter.notifyItemRangeInserted(lastSize, goodsDetailItems.size - lastSize)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
    /**
     * Stores the profile in the field and in memCacheInfo. For a guest it also caches the returned
     * uId as consultUserId, so loadConsultUserInfo can skip this request on later visits.
     */
    private fun onConsultBaseInfoSuccess(activity: PointsProductDetailsActivity, consultDetails: ConsultBaseInfo?) {
        if (consultDetails != null) {
            try {
                consultBaseInfo = consultDetails
                memCacheInfo.saveConsultBaseInfo(consultDetails)
                if (!memCacheInfo.isLogin) {
                    memCacheInfo.consultUserId = consultDetails.userinfo.uId
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }
    /**
     * refreshAll runs first, because it sets selectedSku, which later steps depend on. It then
     * starts the address, detail-picture and consult requests. The content becomes visible only if
     * none of these steps throws.
     */
    private fun onPointsProductDetailsSuccess(activity: PointsProductDetailsActivity,details: PointsProductDetails?) {
        if (details!=null){
            try {
                mPointProductDetails = details
                refreshAll()
                getAddressList()
                getGoodsDetailPics()
                initConsultGoodsInfo()
                loadConsultUserInfo()
                getConsultConfigInfo()
                binding.contentLayout.visibility = View.VISIBLE
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
    /**
     * Shows the throwable's message in a toast, so a failed details load leaves the content hidden
     * with just this message.
     */
    private fun onPointsDetailsError(throwable: Throwable) {
        Toast.makeText(this,throwable.message,Toast.LENGTH_SHORT).show()
        throwable.printStackTrace()
    }
    private fun onGoodsDetailPicsError(throwable: Throwable) {

    }
    private fun onConsultBaseInfoError(throwable: Throwable) {
    }
    private fun onConsultConfigError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    private fun onExchangeError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    private fun onAddressListError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    private fun onSerialCheckError(throwable: Throwable) {
        throwable.printStackTrace()
    }


    /**
     * Redraws the header, the rule section and the exchange button from mPointProductDetails. It
     * needs initViews to have run.
     */
    private fun refreshAll(){
        refreshGoodsInfo()
        refreshRule()
        refreshBuyButton()
    }
    /**
     * The last step of the exchange chain, opened from the address sheet's confirm button.
     * Choosing sure calls exchangePointProduct with a loading dialog.
     */
    private fun showExchangeConfirmDialog() {
        val confirmDialog = dialogManager().dialogBuilder()
            .setTitleRes(R.string.exchange_confirm)
            .setMessageRes(R.string.exchange_confirm_content_virtual)
            .setPositiveButton(R.string.sure, DialogInterface.OnClickListener { dialog, which ->
                exchangePointProduct(true)
                dialog.dismiss()
            })
            .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        confirmDialog.setCancelable(true)
        confirmDialog.setCanceledOnTouchOutside(true)
        confirmDialog.show()
    }
    private fun onSkuSelectorRequested() {
        showSkuDialog()
    }
    /**
     * Sends the exchange only when both an address and a SKU are chosen; otherwise it just hides
     * the loading dialog it showed. On a non-null result, a SKU with a cash price above 0 goes to
     * the order-details route with the returned tid, while a points-only SKU shows the success
     * sheet. The address, SKU and serial sheets are then all dismissed.
     */
    private fun exchangePointProduct(showLoading: Boolean) {
        val activity = this
        if (showLoading) {
            dialogManager().showLoading()
        }

        val me = this
        if (me.selectedAddress != null && me.selectedSku != null) {
            addDisposable(productApi.exchangePointsProduct(
                me.productId,
                (me.selectedSku as PointsProductSkuItem).skuId,
                (me.selectedAddress as Address).addrId,
                me.serialNumber,
                "app",
                me.memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { dismissLoadingAfterExchange(activity) }
                .subscribe({ result: PointProductExchangeResult? ->
                    if (result != null) {
                        if (me.selectedSku!!.price > 0) {
                            Toast.makeText(this, R.string.exchange_order_success, Toast.LENGTH_SHORT).show()
                            ARouter.getInstance().build("/order/details").withString("tid", result.tid).navigation()
                        } else {
                            me.showExchangeSuccessDialog(result.tid)
                        }
                        me.addressDialog?.dismiss()
                        me.skuDialog?.dismiss()
                        me.serialDialog?.dismiss()
                    }
                },
                    { throwable: Throwable -> onExchangeError(throwable) }
                ))
        } else if (showLoading) {
            dialogManager().hideLoading()
        }
    }
    /**
     * Called once after the details load and again on every AddressSelectedEvent. It shows the
     * loading dialog, and doOnTerminate hides it.
     */
    private fun getAddressList() {
        dialogManager().showLoading()
        addDisposable(userApi.getAddressList(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { dismissLoadingAfterAddressList(this) }
            .subscribe(
                { addresses -> onAddressListSuccess(addresses) },
                { throwable -> onAddressListError(throwable) }
            ))
    }
    /**
     * The sheet is inflated and wired only the first time. Its adapter is refilled from
     * addressResponse on every open, so addresses loaded since the last open appear.
     */
    private fun showAddressDialog() {

        if (addressDialog == null) {
            addressDialog = BottomSheetDialog(this, R.style.AddressBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.dialog_checkable, null)
            val recycler = layout.findViewById<RecyclerView>(R.id.recycler)
            recycler.adapter = addressAdapter
            val activity = this
            layout.findViewById<AppCompatButton>(R.id.add_address_button).setOnClickListener { onAddAddressClick(activity, it) }
            layout.findViewById<AppCompatButton>(R.id.confirm_button).setOnClickListener { onExchangeConfirmClick(activity, it) }
            layout.findViewById<AppCompatButton>(R.id.close_button).setOnClickListener { onAddressDialogCloseClick(activity, it) }
            addressDialog?.setContentView(layout)
        }
        if (addressResponse?.list != null) {
            addressAdapter.addresses = addressResponse!!.list
            addressAdapter.notifyDataSetChanged()
        }
        addressDialog?.show()
    }
    /**
     * Inflates a new layout every time and points serialInput at the new field, so an earlier
     * locked input does not carry over. serialNumber, though, keeps any value already checked. The
     * serial_example view triggers the check, while confirm_button moves on to the address sheet.
     */
    private fun showSerialNumberDialog() {
        val serialLayout = layoutInflater.inflate(R.layout.dialog_serial_number, null)
        val button = serialLayout.findViewById<TextView>(R.id.serial_example)
        serialInput = serialLayout.findViewById(R.id.serial_input)
        button.setOnClickListener { onSerialSubmitClick(this, it) }

        val confirmButton = serialLayout.findViewById<AppCompatButton>(R.id.confirm_button)
        confirmButton.setOnClickListener { onSerialNextClick(this@PointsProductDetailsActivity, it) }

        val cancelButton = serialLayout.findViewById<AppCompatButton>(R.id.close_button)
        cancelButton.setOnClickListener { onSerialCancelClick(this@PointsProductDetailsActivity, it) }

        if (serialDialog == null) {
            serialDialog = BottomSheetDialog(this, R.style.AddressBottomSheetDialogTheme)
        }
        serialDialog!!.setContentView(serialLayout)
        serialDialog!!.show()
    }
    /**
     * The sheet object is reused, but its content is replaced on each call, so the order-details
     * click always uses this call's tid.
     */
    private fun showExchangeSuccessDialog(tid: String) {
        val successLayout = layoutInflater.inflate(R.layout.dialog_success, null)
        val button = successLayout.findViewById<TextView>(R.id.order_detail)
        val textView = successLayout.findViewById<TextView>(R.id.text_describe)
        textView.text = getString(R.string.exchange_success)

        button.setOnClickListener { onOrderDetailsClick(tid, this@PointsProductDetailsActivity, it) }

        if (successDialog == null) {
            successDialog = BottomSheetDialog(this@PointsProductDetailsActivity, R.style.AddressBottomSheetDialogTheme)
        }

        successDialog!!.setContentView(successLayout)
        successDialog!!.show()
    }
    /**
     * The title depends on whether the SKU also costs cash. i1 is formatted into the message. For
     * example, 500 points with price 0.0 gives the exchange_confirm_title title, with 500 in the
     * exchange_confirm_content text.
     */
    private fun showQuantityDialog(i1: Int, price: Double) {
        val title = if (price > 0) R.string.exchange_confirm else R.string.exchange_confirm_title
        val confirmDialog = dialogManager().dialogBuilder()
            .setTitle(getString(title))
        val msg = String.format(getString(R.string.exchange_confirm_content), i1)
        val dialog = confirmDialog
            .setMessage(msg)
            .setPositiveButton(R.string.sure) { dialog2, which -> onQuantityConfirmClick(this@PointsProductDetailsActivity, dialog2, which) }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
    /**
     * The SKU list is copied from the values of mPointProductDetails.skus only when the sheet is
     * first built, in the map's iteration order, so later detail reloads do not change the rows.
     */
    private fun showSkuDialog() {
        if (skuDialog == null) {
            skuDialog = BottomSheetDialog(this@PointsProductDetailsActivity, R.style.AddressBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.dialog_exchange_product_sku, null)

            val recycler = layout.findViewById<RecyclerView>(R.id.sku_recycler)
            recycler.adapter = skuAdapter
            layout.findViewById<AppCompatButton>(R.id.confirm_button).setOnClickListener { onSkuConfirmClick(this@PointsProductDetailsActivity, it) }

            val skuItem = ArrayList<PointsProductSkuItem>()
            skuItem.addAll(mPointProductDetails.skus.values)
            skuAdapter.skus = skuItem
            skuAdapter.notifyDataSetChanged()

            skuDialog?.setContentView(layout)
        }

        skuDialog?.show()
    }

    private fun onBuyButtonClick(this0: PointsProductDetailsActivity, view: View) = this0.onSkuSelectorRequested()
    /**
     * Returns false, so the touch is not consumed and the list still scrolls. It only records that
     * the user started the scroll.
     */
    private fun onProductTouch(this0: PointsProductDetailsActivity, v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            this0.touched = true
        }
        return false
    }
    /**
     * Uses the tab index directly as the adapter position. TabSmoothScroller then brings that
     * item's top to the top of the list.
     */
    fun smoothScrollToTab(manager: LinearLayoutManager, position: Int) {
        smoothScroller.targetPosition = position
        manager.startSmoothScroll(smoothScroller)
    }
    private fun onBackClick(this0: PointsProductDetailsActivity, view: View){this0.finish()}
    /**
     * Opens the main route with targetItem 0.
     */
    private fun onMainClick(view: View) = ARouter.getInstance().build("/main/main").withInt("targetItem", 0).navigation()
    /**
     * Opens the consult web page built from the root URL's origin plus consult_home_url. It passes
     * whatever profile and config are cached at that moment, which may be null before their
     * requests finish.
     */
    private fun onConsultClick(this0: PointsProductDetailsActivity, view: View) {
        ARouter
            .getInstance()
            .build("/webview/consult")
            .withString("url", LinkRouter.getOrigin(AppConfig2.ROOT_URL) + this@PointsProductDetailsActivity.getString(R.string.consult_home_url))
            .withString("currentRootUrl", AppConfig2.ROOT_URL)
            .withSerializable("consultBaseInfo", this0.consultBaseInfo)
            .withSerializable("consultConfigInfo", this0.consultConfigInfo)
            .navigation()
    }
    /**
     * Inflates the header that holds the banner, title, prices and rule web view, and sets it on
     * the details adapter. It must run after mGoodsDetailsAdapter is created, which initListeners
     * does just before calling it.
     */
    private fun initViews() {
        val itemView = layoutInflater.inflate(R.layout.item_points_product_details, null)
        this.mGoodsLayout = itemView.findViewById(R.id.goods_layout)
        this.mBanner = itemView.findViewById(R.id.banner_view)
        this.mBannerNum = itemView.findViewById(R.id.banner_num_view)
        this.mTitleView = itemView.findViewById(R.id.title)
        this.mPriceView = itemView.findViewById(R.id.price)
        this.mMktPriceView = itemView.findViewById(R.id.market_price)
        val buttonG = itemView.findViewById<RelativeLayout>(R.id.text_goods_button)
        mGoodsDetailsAdapter.setHeaderView(itemView)
        this.mRuleLayout = itemView.findViewById(R.id.exchange_rule_layout)
        this.mBaseWebView = itemView.findViewById(R.id.web_view_goods)
    }
    /**
     * Builds the tabs from a string array, creates the layout manager and the details adapter,
     * builds the header, then wires the buttons and the scroll sync. The adapter must exist before
     * initViews, and productId must already be injected.
     */
    private fun initListeners() {
        binding.backButton.setOnClickListener { onBackClick(this@PointsProductDetailsActivity, it) }
        this.smoothScroller = TabSmoothScroller(this@PointsProductDetailsActivity)
        val tabs = resources.getStringArray(R.array.points_product_details_tabs)
        for (s in tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(s))
        }
        val recyclerLayoutManager = LinearLayoutManager(this@PointsProductDetailsActivity, RecyclerView.VERTICAL, false)
        this.mLayoutManager = recyclerLayoutManager
        this.mGoodsDetailsAdapter = GoodsDetailsAdapter(this@PointsProductDetailsActivity, this.goodsDetailItems, productId)
        binding.recyclerView.layoutManager = recyclerLayoutManager
        binding.recyclerView.adapter = this.mGoodsDetailsAdapter
        initViews()
        binding.homeButton.setOnClickListener { onMainClick(it) }
        binding.consultButton.setOnClickListener { onConsultClick(this@PointsProductDetailsActivity, it) }
        binding.exchangeButton.setOnClickListener { onBuyButtonClick(this@PointsProductDetailsActivity, it) }
        // Selecting a tab and reselecting it both clear touched and scroll to the tab's position.
        // Clearing touched stops onScrolled from moving the indicator during the animation.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                touched = false
                smoothScrollToTab(mLayoutManager, index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val index = tab.position
                touched = false
                smoothScrollToTab(mLayoutManager, index)
            }
        })
        binding.recyclerView.setOnTouchListener { v, event -> onProductTouch(this@PointsProductDetailsActivity, v, event) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Stops videos once a fling starts settling, so a player scrolled out of view does
                // not keep running.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Jzvd.releaseAllVideos()
                }
            }

            // Only scrolls the user started update the tab. For example, if the item at position 2
            // reaches the top, tab 2 is selected, and currentTabIndex prevents repeating that
            // while the item stays first.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (touched) {
                    val index = mLayoutManager.findFirstVisibleItemPosition()
                    if (currentTabIndex != index) {
                        binding.tabLayout.setScrollPosition(index, 0f, true)
                    }
                    currentTabIndex = index
                }
            }
        })
    }
    /**
     * Tapping a row stores its SKU in the activity's selectedSku and rebinds all rows, so the
     * check mark follows that one skuId. Rows with stock 0 show the sold-out label and have a
     * disabled layout, so they cannot be chosen.
     */
    inner class SkuAdapter(var skus: List<PointsProductSkuItem> = emptyList()) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {
        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) = holder.bind(skus[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder =
            SkuViewHolder(CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = skus.size

        inner class SkuViewHolder(private val binding: CheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: PointsProductSkuItem) {
                ImageLoader.with(this@PointsProductDetailsActivity).load(item.image).into(binding.skuImage)

                binding.nameText.text = item.name
                binding.specText.text = item.spec
                binding.marketPriceText.text = LinkRouter.formatPriceAuto(item.marketPrice)
                // Shows points plus the get_point text, and adds the cash part only when price is
                // above 0.0. For example, 500 points and price 9.9 read as 500, get_point, then "
                // +" with the formatted 9.9.
                binding.pointsText.text = "" + item.points + getString(R.string.get_point) + if (item.price > 0.0) {
                    " +" + LinkRouter.formatPriceAuto(item.price)
                } else {
                    ""
                }

                // Assigning flags replaces the paint's existing flags, which is why anti-aliasing
                // is set again together with the strike-through.
                binding.marketPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                binding.itemLayout.setOnClickListener {
                    selectedSku = item
                    notifyDataSetChanged()
                }

                if (item.stock == 0) {
                    binding.checkBox.visibility = View.GONE
                    binding.soldOutText.visibility = View.VISIBLE
                    binding.itemLayout.isEnabled = false
                } else {
                    binding.checkBox.visibility = View.VISIBLE
                    binding.soldOutText.visibility = View.GONE
                    binding.itemLayout.isEnabled = true
                }
                // A row is checked only while its skuId equals the one selected.
                binding.checkBox.isChecked = selectedSku != null && selectedSku!!.skuId == item.skuId
            }
        }
    }
    /**
     * Works like SkuAdapter: a tap stores the address in selectedAddress and rebinds every row. A
     * row is checked when its addrId matches.
     */
    inner class AddressAdapter(var addresses: List<Address> = emptyList()) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) = holder.bind(addresses[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val binding = ItemCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddressViewHolder(binding)
        }

        override fun getItemCount(): Int = addresses.size

        inner class AddressViewHolder(private val binding: ItemCheckableBinding,
                                      ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(address: Address) {
                binding.nameText.text = address.name
                binding.phoneText.text = address.mobile
                binding.addressText.text = address.addrdetail

                binding.itemLayout.setOnClickListener {
                    selectedAddress = address
                    notifyDataSetChanged()
                }
                binding.checkBox.isChecked = selectedAddress != null && selectedAddress!!.addrId == address.addrId
            }
        }
    }
    inner class Placeholder
    /**
     * SNAP_TO_START lines the target item's top up with the list's top, which is how a tab jump
     * lands on its section.
     */
    inner class TabSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = LinearSmoothScroller.SNAP_TO_START
    }
    /**
     * Falls back to 0 points and 0.0 price when no SKU is selected, so the dialog still opens.
     */
    private fun onSkuConfirmClick(this0: PointsProductDetailsActivity, view: View) {
        this0.showQuantityDialog(
            this0.selectedSku?.points ?: 0,
            this0.selectedSku?.price ?: 0.0)
    }
    private fun onQuantityConfirmClick(this0: PointsProductDetailsActivity, dialog: DialogInterface, which: Int) {
        // productType 1 needs a verified serial number before the address step; every other type
        // goes straight to the address sheet.
        if (this0.mPointProductDetails.productType == 1) {
            this0.showSerialNumberDialog()
        } else {
            this0.showAddressDialog()
        }
        dialog.dismiss()
    }
    private fun onSerialNextClick(this0: PointsProductDetailsActivity, view: View) {
        // Checks the verified field, not the input text, so the user must pass the server check
        // before moving on.
        if (TextUtils.isEmpty(this0.serialNumber)) {
            Toast.makeText(this0, R.string.input_effective_serial_number, Toast.LENGTH_SHORT).show()
        } else {
            this0.showAddressDialog()
        }
    }
    /**
     * Starts the add-address route with request code 1000.
     */
    private fun onAddAddressClick(this0: PointsProductDetailsActivity, view: View) {ARouter.getInstance().build("/address/add").navigation(this0, 1000)}
    private fun onExchangeConfirmClick(this0: PointsProductDetailsActivity, view: View) {this0.showExchangeConfirmDialog()}
    private fun onAddressDialogCloseClick(this0: PointsProductDetailsActivity, view: View) {this0.addressDialog?.dismiss()}
    private fun onOrderDetailsClick(tid: String, this0: PointsProductDetailsActivity, view: View) {ARouter.getInstance().build("/order/details").withString("tid", tid).navigation()
        this0.successDialog!!.dismiss()
    }
    /**
     * Rejects blank input with a toast before any request is sent.
     */
    private fun onSerialSubmitClick(this0: PointsProductDetailsActivity, view: View) {
        val serial = this0.serialInput?.text.toString()
        if (TextUtils.isEmpty(serial)) {
            Toast.makeText(this0, R.string.input_serial_number, Toast.LENGTH_SHORT).show()
            return
        }
        this0.checkSerialNumber(serial)
    }
    private fun onSerialCancelClick(this0: PointsProductDetailsActivity, view: View) {this0.serialDialog?.dismiss()}
    /**
     * Does nothing without a selected SKU, because the check is per skuId. On success it stores
     * the serial the server returns and disables the input, so the verified value cannot be edited
     * afterwards.
     */
    private fun checkSerialNumber(serialNumber: String) {
        if (selectedSku == null) {
            return
        }
        addDisposable(productApi.checkSerialNumber(
            this.selectedSku!!.skuId,
            serialNumber,
            "app",
            this.memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { this.dismissLoadingAfterSerial(this) }
            .subscribe({ result: PointVirtualProductCheckResult? ->
                if (result != null) {
                    this.serialNumber = result.serialNumber
                    Toast.makeText(this@PointsProductDetailsActivity, R.string.serial_match, Toast.LENGTH_SHORT).show()
                    serialInput?.isEnabled = false
                }
            },
                { throwable: Throwable -> onSerialCheckError(throwable) }
            ))
    }
    /**
     * The default SKU is the first one with defaultFlag 1, or else the first in map order. This
     * needs at least one SKU; with none, the index lookup throws into the caller's catch. The
     * price line is points plus an optional cash part. For example, 500 points and 9.9 give "500+"
     * followed by the decimal-formatted 9.9, and a price of 0 gives just "500".
     */
    private fun refreshGoodsInfo() {
        this.mGoodsLayout.visibility = View.VISIBLE
        initBanner()
        this.mTitleView.text = mPointProductDetails.title

        val defaultSkuBuilder = ArrayList<PointsProductSkuItem>()
        defaultSkuBuilder.addAll((mPointProductDetails.skus.values))
        for(sku:PointsProductSkuItem in defaultSkuBuilder){
            if (sku.defaultFlag==1){
                selectedSku = sku
                break
            }
        }
        if (selectedSku == null){
            selectedSku = defaultSkuBuilder[0]
        }
        if (selectedSku != null) {
            this.mPriceView.text = "" + selectedSku!!.points + if (selectedSku!!.price > 0)
                "+" + LinkRouter.formatPriceDecimal(selectedSku!!.price) else ""
            this.mMktPriceView.text = LinkRouter.formatPriceAuto(selectedSku!!.marketPrice)
            this.mMktPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
    /**
     * Turns each image into a GoodsBannerItem, then shows them as a horizontal list that pages one
     * item at a time.
     */
    private fun initBanner() {
        val bannerItems = arrayListOf<GoodsBannerItem>()
        for (i in 0 until mPointProductDetails.images.size) {
            bannerItems.add(
                GoodsBannerItem(
                    "",
                    2,
                    mPointProductDetails.images[i]
                )
            )
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        this.mBanner.layoutManager = manager
        mBannerAdapter = DetailMediaAdapter(bannerItems)
        mSnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws IllegalStateException if the list already has a fling
        // listener, so it is cleared first.
        this.mBanner.onFlingListener = null
        mSnapHelper.attachToRecyclerView(this.mBanner)
        this.mBanner.adapter = mBannerAdapter
        // The counter starts at page 1 and is updated on every scroll from the first visible item.
        // With 4 images and the second one showing, it reads 2/4.
        mBannerNum.text = 1.toString() + "/" + bannerItems.size
        this.mBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val pos = (mBanner.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                mBannerNum.text =(pos +1 ).toString() + "/" + bannerItems.size
            }
        })
        this.mBanner.addOnScrollListener(ScrollListener())
    }
    /**
     * A non-empty rule is wrapped in a minimal UTF-8 HTML page with all margins and padding set to
     * zero, and loaded with a null base URL. An empty or null rule hides the whole section.
     */
    private fun refreshRule() {
        val haveRule = !TextUtils.isEmpty(mPointProductDetails.rule)
        if (haveRule) {
            mRuleLayout.visibility = View.VISIBLE
            val rule = mPointProductDetails.rule
            mBaseWebView.webViewClient = object : BaseWebViewClient(this, false) {
            }
            val renderHtml =
                "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><style type=\"text/css\">" +
                        "*{margin:0;padding:0;}" +
                        "</style></head><body>" + rule +
                        "</body></html>"
            mBaseWebView.loadDataWithBaseURL(null, renderHtml, "text/html", "UTF-8", null)
        } else {
            mRuleLayout.visibility = View.GONE
        }
    }
    /**
     * Sets the label, enabled state and background from hasStock, so the exchange flow cannot
     * start when there is no stock.
     */
    private fun refreshBuyButton() {
        if (!mPointProductDetails.hasStock) {
            binding.exchangeButton.text = getString(R.string.stock_not_enough)
            binding.exchangeButton.isEnabled = false
            binding.exchangeButton.setBackgroundResource(R.drawable.shape_no_login_button)
        } else {
            binding.exchangeButton.text = getString(R.string.points_exchange_button)
            binding.exchangeButton.isEnabled = true
            binding.exchangeButton.setBackgroundResource(R.drawable.shape_goods_details_main_button)
        }
    }
    /**
     * A logged-in user always fetches the profile. A guest with a cached consultUserId gets a
     * local ConsultBaseInfo built from that id with blank fields and 0, with no request sent. A
     * guest without one fetches the profile, and onConsultBaseInfoSuccess then caches the id.
     */
    private fun loadConsultUserInfo() {
        if (!memCacheInfo.isLogin) {
            if (memCacheInfo.consultUserId == null) {
                apiGetConsultBaseInfo()
            } else {
                val nickName = memCacheInfo.consultUserId!!
                val consultUserInfo = ConsultUserInfo(
                    nickName,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                val consultBaseInfo = ConsultBaseInfo(consultUserInfo, 0)
                this.consultBaseInfo = consultBaseInfo
                memCacheInfo.saveConsultBaseInfo(consultBaseInfo)
            }
        } else {
            apiGetConsultBaseInfo()
        }
    }
    /**
     * Built only once, from the title, picture, price and an item URL made from ROOT_URL plus
     * productId. Later calls keep the first value.
     */
    private fun initConsultGoodsInfo() {
        val url = AppConfig2.ROOT_URL + "/pages/item/detail?id=" + productId
        if (this.consultGoodsInfo == null) {
            this.consultGoodsInfo = ConsultGoodsInfo(
                mPointProductDetails.title,
                mPointProductDetails.picture,
                mPointProductDetails.price,
                url
            )
        }
    }
    /**
     * Each request has its own hide helper for its doOnTerminate hook; every helper simply calls
     * hideLoading on the given activity.
     */
    private fun dismissLoadingAfterConfig(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterConsultBase(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterDetails(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterDetailsFetch(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterSerial(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterAddressList(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    private fun dismissLoadingAfterExchange(activity: PointsProductDetailsActivity) {
        activity.dialogManager().hideLoading()
    }
    /**
     * Keeps the response only when its list is non-null. The first address is chosen automatically
     * only if nothing is chosen yet. An empty list is stored but leaves the adapter and
     * selectedAddress unchanged.
     */
    private fun onAddressListSuccess(addresses: AddressListInfo?) {
        if (addresses?.list != null) {
            addressResponse = addresses
            if (!addressResponse!!.list.isEmpty()) {
                if (selectedAddress == null) {
                    selectedAddress = addressResponse!!.list[0]
                }
                if (addressAdapter != null) {
                    addressAdapter.addresses = addressResponse!!.list
                    addressAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
