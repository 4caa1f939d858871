package com.talletia.zmall.ui.activity

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.ConsultApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AddCartResult
import com.talletia.zmall.api.entity.CommentInfo
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultGoodsInfo
import com.talletia.zmall.api.entity.CouponItem
import com.talletia.zmall.api.entity.GoodsDetails
import com.talletia.zmall.api.entity.GoodsDetailsPic
import com.talletia.zmall.api.entity.SpecSkuItem
import com.talletia.zmall.api.entity.TaskItem
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.databinding.GoodsDetailsBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.ui.adapter.GoodsListAdapter
import app.ui.adapter.ImageListAdapter
import app.ui.adapter.PackageAdapter
import app.ui.adapter.ParamAdapter
import app.ui.adapter2.GoodsDetailsAdapter
import base.BaseActivity
import bus.EventBus
import cache.MemCacheInfo
import config.Constants
import errors.processThrowable
import event.CartUpdatedEvent
import event.MoreEvent
import event.TaskCompletedEvent
import image.ImageBindingAdapter
import network.ApiParams
import router.Router

/**
 * The product page: the product's images, title and price from item.details, its spec (the sku that the page adds, buys or
 * asks to be told of), the price of a flash sale or of a time-limited promotion with their count-downs, the pre-sale's
 * count-down, the cart count, add to cart and buy now; the favourite, the shop's coupons, the key properties, the gifts and
 * the packages (each opens /detail/package), the customer service; below, the comments, the parameters and the description's
 * pictures (item.desc), reached by the tabs. Opened from a browse task (taskItem), it counts the task's seconds down while
 * shown and then finishes the task.
 */
@Route(path = "/goods/details")
class GoodsDetailsActivity : BaseActivity() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var consultApi: ConsultApi

    @Autowired(name = "item_id")
    @JvmField
    var itemId: Int = 0

    @Autowired
    @JvmField
    var taskItem: TaskItem? = null

    var goodsDetails: GoodsDetails? = null
        private set

    private lateinit var mBinding: GoodsDetailsBinding
    lateinit var imageLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var priceText: TextView
    lateinit var favoriteButton: TextView
    lateinit var couponLayout: LinearLayout
    lateinit var mTimeLimitDay: TextView
    lateinit var mTimeLimitDaySplit: TextView
    lateinit var mTimeLimitHour: TextView
    lateinit var mTimeLimitMinute: TextView
    lateinit var mTimeLimitSecond: TextView
    lateinit var mEndHour: TextView
    lateinit var mEndMinute: TextView
    lateinit var mEndSecond: TextView
    lateinit var mPresellHour: TextView
    lateinit var mPresellMinute: TextView
    lateinit var mPresellSecond: TextView
    private lateinit var header: View
    private var taskStarted = false
    private var taskDone = false
    private var taskCountDown: CountDownTimer? = null
    private val timers = ArrayList<CountDownTimer>()
    private var presellTimer: CountDownTimer? = null
    private var promoRemainSeconds = 0
    private var presellEnded = false
    private val openedAt = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    /** The time on the clock that the count-downs run on. */
    private fun now(): Long = openedAt + SystemClock.elapsedRealtime()

    /** The chosen value of each spec (spec_id to spec_value_id). */
    private val chosenValues = HashMap<Int, Int>()
    var specDialog: AlertDialog? = null
        private set

    /** Below the header: the comments, the parameters, the description's pictures. */
    private val detailItems = ArrayList<Any>()
    private var commentInfo: CommentInfo? = null
    private var params: ArrayList<*>? = null
    private val pics = ArrayList<GoodsDetailsPic>()
    private lateinit var detailsAdapter: GoodsDetailsAdapter
    private val couponTagAdapter by lazy { ParamAdapter(this) }
    private val propAdapter by lazy { ImageListAdapter(this) }

    private var consultBaseInfo: ConsultBaseInfo? = null
    private var consultConfigInfo: ConsultConfigInfo? = null

    /** The shop's coupons by id, each with whether this user can still take it. */
    var couponMap: MutableMap<Int, CouponItem?>? = null
    private var isFavorite = false
    private val viewModel = GoodsDetailsViewModel()

    /** What the page shows besides the product itself. */
    inner class GoodsDetailsViewModel {
        fun getCouponList(): List<CouponItem>? = goodsDetails?.couponData

        fun getDetail(): GoodsDetails = goodsDetails!!
    }

    fun getViewModel(): GoodsDetailsViewModel = viewModel

    fun getBinding(): GoodsDetailsBinding = mBinding

    fun goodsDetail(): GoodsDetails = goodsDetails!!

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_details)
        injector().inject(this)
        Router.getInstance().inject(this)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        header = layoutInflater.inflate(R.layout.goods_details_header, mBinding.recyclerView, false)
        imageLayout = header.findViewById(R.id.goods_image_layout)
        titleText = header.findViewById(R.id.goods_title_text)
        priceText = header.findViewById(R.id.goods_price_text)
        couponLayout = header.findViewById(R.id.coupon_layout)
        mTimeLimitDay = header.findViewById(R.id.time_limit_day)
        mTimeLimitDaySplit = header.findViewById(R.id.time_limit_day_split)
        mTimeLimitHour = header.findViewById(R.id.time_limit_hour)
        mTimeLimitMinute = header.findViewById(R.id.time_limit_minute)
        mTimeLimitSecond = header.findViewById(R.id.time_limit_second)
        mEndHour = header.findViewById(R.id.end_hour)
        mEndMinute = header.findViewById(R.id.end_minute)
        mEndSecond = header.findViewById(R.id.end_second)
        mPresellHour = header.findViewById(R.id.presell_hour)
        mPresellMinute = header.findViewById(R.id.presell_minute)
        mPresellSecond = header.findViewById(R.id.presell_second)
        header.findViewById<RecyclerView>(R.id.coupon_tag_list).apply {
            layoutManager = LinearLayoutManager(this@GoodsDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = couponTagAdapter
        }
        header.findViewById<RecyclerView>(R.id.prop_list).apply {
            layoutManager = LinearLayoutManager(this@GoodsDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = propAdapter
        }

        detailsAdapter = GoodsDetailsAdapter(this, detailItems, itemId)
        detailsAdapter.setHeaderView(header)
        mBinding.recyclerView.adapter = detailsAdapter
        for (tab in intArrayOf(R.string.goods_tab_goods, R.string.goods_tab_comment, R.string.goods_tab_detail)) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tab), false)
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = scrollToTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = scrollToTab(tab.position)
        })

        mBinding.backImage.setOnClickListener { finish() }
        mBinding.homeLayout.setOnClickListener { Router.getInstance().build("/main/main").withInt("targetItem", 0).navigation() }
        mBinding.consultLayout.setOnClickListener { contactService() }
        mBinding.cartLayout.setOnClickListener { Router.getInstance().build("/detail/cart").navigation() }
        mBinding.addCartButton.setOnClickListener { addToCart("cart") }
        mBinding.buyNowButton.setOnClickListener { buyNow() }
        mBinding.noticeButton.setOnClickListener { openArrivalNotice() }
        mBinding.specLayout.setOnClickListener { showSpecDialog() }
        mBinding.refreshLayout.setOnRefreshListener { loadGoodsData() }
        favoriteButton = findViewById(R.id.favorite_button)
        favoriteButton.setOnClickListener { toggleFavorite() }

        addDisposable(EventBus.getInstance().toObservable(CartUpdatedEvent::class.java)
            .subscribe { getCartCount() })
        // the last key property leads to all parameters
        addDisposable(EventBus.getInstance().toObservable(MoreEvent::class.java)
            .subscribe { scrollToTab(2) })

        loadGoodsData()
        getCartCount()
        getFavoriteAll()
        getDetailComment()
        getGoodsDetailPics()
        loadConsultInfo()
    }

    /** Goods: the top; comments: their row; details: the parameters and pictures after them. */
    private fun scrollToTab(position: Int) {
        val row = if (position == 0) null else (mBinding.recyclerView.layoutManager as LinearLayoutManager)
            .findViewByPosition(if (position == 1 || commentInfo == null) 1 else 2)
        findViewById<androidx.core.widget.NestedScrollView>(R.id.goods_scroll_view)
            .scrollTo(0, if (row == null) 0 else mBinding.recyclerView.top + row.top)
    }

    override fun onResume() {
        super.onResume()
        startTask()
    }

    override fun onPause() {
        super.onPause()
        taskCountDown?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDowns()
        stopTask()
    }

    /** The task's request for this page: its id and this product as the page browsed. */
    private fun taskParams(method: String): MutableMap<String, String> = ApiParams.create().apply {
        put("method", method)
        put("accessToken", memCacheInfo.token)
        put("task_id", taskItem!!.taskId)
        put("page_id", itemId.toString())
    }

    private fun startTask() {
        if (taskItem == null || taskDone || !memCacheInfo.isLogin) return
        addDisposable(productApi.startTask(taskParams("task.start"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(GoodsDetailsActivityStartTaskClosure2(taskItem!!.taskType, this), GoodsDetailsActivityStartTaskClosure3))
    }

    fun setTaskStarted(started: Boolean) {
        taskStarted = started
    }

    /** Shows the seconds left; at the end the task is finished (the server may ask for more seconds). */
    fun startTaskCountdown(millis: Int) {
        taskCountDown?.cancel()
        taskCountDown = object : CountDownTimer(millis.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.taskCountText.text = getString(R.string.wait_x_second_to_get_prize, Math.ceil(millisUntilFinished / 1000.0).toInt())
                mBinding.taskLayout.visibility = View.VISIBLE
            }

            override fun onFinish() {
                mBinding.taskLayout.visibility = View.GONE
                finishTask()
            }
        }.start()
    }

    private fun finishTask() {
        addDisposable(productApi.finishTask(taskParams("task.finish"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                if (result.status?.contains("succ") == true) {
                    taskDone = true
                    Toast.makeText(this, R.string.task_award_notice, Toast.LENGTH_SHORT).show()
                    EventBus.getInstance().post(TaskCompletedEvent())
                } else if (result.resSec > 0) {
                    startTaskCountdown(result.resSec * 1000)
                }
            }, GoodsDetailsActivityFinishTaskClosure3))
    }

    /** Leaving the page before the end pauses the task. */
    private fun stopTask() {
        taskCountDown?.cancel()
        if (taskItem == null || taskDone || !taskStarted) return
        addDisposable(productApi.stopTask(taskParams("task.stop"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(GoodsDetailsActivityStopTaskClosure2, GoodsDetailsActivityStopTaskClosure3))
    }

    fun loadGoodsData() {
        loadingView().show()
        addDisposable(productApi.getGoodsInfo(itemId)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                loadingView().hide()
                mBinding.refreshLayout.isRefreshing = false
            }
            .subscribe({ details -> showGoods(details) }, { processThrowable(it) }))
    }

    private fun showGoods(details: GoodsDetails?) {
        if (details == null) return
        goodsDetails = details
        val item = details.item
        titleText.text = item.title
        imageLayout.removeAllViews()
        val images = if (item.images.isNullOrEmpty()) listOf(item.image_default_id) else item.images
        for (url in images) {
            val image = ImageView(this)
            image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageBindingAdapter.loadImage(image, url)
            imageLayout.addView(image)
        }
        chosenValues.clear()
        selectSku(item.spec.specSku.values.firstOrNull { it.sku_id == item.default_sku_id })
        startCountDowns(details)
        couponTagAdapter.setSpecs(details.couponData)
        couponTagAdapter.notifyDataSetChanged()
        propAdapter.setItems(details.props)
        propAdapter.notifyDataSetChanged()
        fill(header.findViewById(R.id.gift_layout), GoodsListAdapter(this, details.giftTag?.list))
        fill(header.findViewById(R.id.package_layout), PackageAdapter(this, details.packages))
        loadCoupons(details)
    }

    /** Shows every row of a list adapter in the header (which scrolls as a whole). */
    private fun fill(layout: LinearLayout, adapter: BaseAdapter) {
        layout.removeAllViews()
        for (i in 0 until adapter.count) layout.addView(adapter.getView(i, null, layout))
    }

    /** The sku of the chosen values (one value of each spec, its ids joined by "_" in the order of the specs). */
    private fun chosenSku(): SpecSkuItem? {
        val spec = goodsDetails?.item?.spec ?: return null
        if (spec.specs_new.isEmpty()) return spec.specSku.values.firstOrNull()
        return spec.specSku[spec.specs_new.keys.sorted().joinToString("_") { chosenValues[it].toString() }]
    }

    /** Chooses the values of a sku: each spec's value whose id is in the sku's key. */
    private fun selectSku(sku: SpecSkuItem?) {
        val spec = goodsDetails!!.item.spec
        val key = spec.specSku.entries.firstOrNull { it.value == sku }?.key ?: ""
        val ids = key.split("_")
        for ((specId, item) in spec.specs_new) {
            item.spec_values.keys.firstOrNull { ids.contains(it.toString()) }?.let { chosenValues[specId] = it }
        }
        showSku()
    }

    /** The chosen sku's spec, price and the buttons its stock allows. */
    private fun showSku() {
        val sku = chosenSku()
        mBinding.specText.text = when {
            sku == null -> getString(R.string.goods_spec_none)
            sku.store <= 0 -> getString(R.string.goods_spec_no_stock, sku.spec)
            else -> sku.spec
        }
        refreshPrice()
        showButtons()
    }

    /** The price now: a running flash sale's, a running time-limited promotion's, or the chosen sku's. */
    fun refreshPrice() {
        val details = goodsDetails ?: return
        val now = now() / 1000
        val flash = details.activityTag
        val time = details.timeTag
        priceText.text = when {
            flash != null && !flash.isEnd && now < flash.endTime -> LinkRouter.formatPriceDecimal(flash.activityPrice)
            time != null && now >= time.start_time && now < time.end_time -> LinkRouter.formatPriceDecimal(time.detail_price)
            else -> LinkRouter.formatPriceText(chosenSku()?.price ?: details.item.price)
        }
    }

    private fun cancelCountDowns() {
        for (timer in timers) timer.cancel()
        timers.clear()
        presellTimer?.cancel()
    }

    private fun <T : CountDownTimer> startCountDown(timer: T): T {
        timers.add(timer)
        timer.start()
        return timer
    }

    /**
     * The flash sale counts down to its end (with days); a time-limited promotion counts down to its start, then to its end,
     * and the page reloads when either comes; a pre-sale counts its booking down, then its open sale.
     */
    private fun startCountDowns(details: GoodsDetails) {
        cancelCountDowns()
        val now = now()
        val flash = details.activityTag
        val flashOn = flash != null && !flash.isEnd && flash.endTime * 1000 > now
        header.findViewById<View>(R.id.time_limit_layout).visibility = if (flashOn) View.VISIBLE else View.GONE
        if (flashOn) {
            header.findViewById<TextView>(R.id.time_limit_label).text = getString(R.string.goods_flash_ends, flash!!.activityTag)
            startCountDown(TimeLimitCountDownTimer(flash.endTime * 1000 - now, this))
        }
        val time = details.timeTag
        mBinding.promoLayout.visibility = View.GONE
        header.findViewById<View>(R.id.end_layout).visibility = View.GONE
        if (!flashOn && time != null && time.end_time * 1000 > now) {
            if (time.start_time * 1000 > now) {
                startCountDown(PromoCountDownTimer(time.start_time * 1000 - now, this))
                startCountDown(RefreshCountDownTimer(time.start_time * 1000 - now, this))
            } else {
                startEndCountDown()
            }
        }
        val presell = details.presaleTag
        presellEnded = false
        header.findViewById<View>(R.id.presell_layout).visibility = View.GONE
        if (presell?.is_item_rel_presell == 1) {
            val info = presell.item_rel_presell_info
            if (info.booking_end_time * 1000 > now) {
                header.findViewById<TextView>(R.id.presell_label).setText(R.string.goods_presell_booking_ends)
                header.findViewById<View>(R.id.presell_layout).visibility = View.VISIBLE
                presellTimer = PresellCountDownTimer(AtomicReference(info.booking_end_time * 1000 - now), this).start()
            } else {
                setPresellEndTime(info.getPresellEndTime())
                onPresellFinished()
            }
        }
    }

    /** A running time-limited promotion: its end, when the page reloads. */
    private fun startEndCountDown() {
        val time = goodsDetails?.timeTag ?: return
        val left = time.end_time * 1000 - now()
        if (left <= 0) return
        header.findViewById<TextView>(R.id.end_label).text = time.detail_time_desc
        header.findViewById<View>(R.id.end_layout).visibility = View.VISIBLE
        startCountDown(EndCountDownTimer(left, this))
        startCountDown(RefreshCountDownTimer(left, this))
    }

    fun setPromoRemainSeconds(seconds: Int) {
        promoRemainSeconds = seconds
    }

    /** The seconds before the promotion starts as hh:mm:ss, and its price. */
    fun getPromoDisplay(): String = String.format("%02d:%02d:%02d %s", promoRemainSeconds / 3600, promoRemainSeconds / 60 % 60,
        promoRemainSeconds % 60, LinkRouter.formatPriceDecimal(goodsDetails?.timeTag?.detail_price ?: 0.0))

    /** The promotion has started: its price, and the count-down to its end. */
    fun onPromoFinished() {
        refreshPrice()
        startEndCountDown()
    }

    /** After the booking, the count-down goes on to the end of the pre-sale; past it, it hides. */
    fun setPresellEndTime(endTime: Long) {
        presellTimer?.cancel()
        val left = endTime * 1000 - now()
        val layout = header.findViewById<View>(R.id.presell_layout)
        layout.visibility = if (left > 0) View.VISIBLE else View.GONE
        if (left > 0) {
            header.findViewById<TextView>(R.id.presell_label).setText(R.string.goods_presell_sale_ends)
            presellTimer = PresellCountDownTimer(AtomicReference(left), this).start()
        }
    }

    /** The booking has closed: the pre-sale can no longer be booked or its deposit paid. */
    fun onPresellFinished() {
        presellEnded = true
        showButtons()
    }

    /** A pre-sale books (or pays its deposit) until its booking closes; a sku out of stock offers the arrival notice. */
    private fun showButtons() {
        val details = goodsDetails ?: return
        val presell = details.presaleTag?.is_item_rel_presell == 1
        val inStore = (chosenSku()?.store ?: 0) > 0
        mBinding.noticeButton.visibility = if (!presell && !inStore) View.VISIBLE else View.GONE
        mBinding.addCartButton.visibility = if (presell || inStore) View.VISIBLE else View.GONE
        mBinding.buyNowButton.visibility = mBinding.addCartButton.visibility
        mBinding.buyNowButton.isEnabled = !(presell && presellEnded)
        mBinding.buyNowButton.setText(when {
            presell && presellEnded -> R.string.goods_presell_ended
            presell && details.presaleTag.item_rel_presell_info.is_deposit == 1 -> R.string.goods_presell_deposit
            presell -> R.string.goods_presell_book
            else -> R.string.goods_buy_now
        })
    }

    /** One row of values for each spec; a value chosen shows its sku's price and stock. */
    private fun showSpecDialog() {
        val spec = goodsDetails?.item?.spec ?: return
        if (spec.specs_new.isEmpty()) return
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(32, 16, 32, 16)
        fun draw() {
            content.removeAllViews()
            for (specId in spec.specs_new.keys.sorted()) {
                val item = spec.specs_new[specId]!!
                content.addView(TextView(this).apply { text = item.spec_name })
                val row = LinearLayout(this)
                for ((valueId, value) in item.spec_values.entries.sortedBy { it.key }) {
                    row.addView(TextView(this).apply {
                        text = value.spec_value
                        isSelected = chosenValues[specId] == valueId
                        setPadding(16, 8, 16, 8)
                        setBackgroundResource(if (isSelected) R.drawable.bg_search_tag else 0)
                        setOnClickListener {
                            chosenValues[specId] = valueId
                            showSku()
                            draw()
                        }
                    })
                }
                content.addView(row)
            }
            val sku = chosenSku()
            content.addView(TextView(this).apply {
                text = if (sku == null) getString(R.string.goods_spec_none)
                else getString(R.string.goods_spec_sku, LinkRouter.formatPriceText(sku.price), sku.store)
            })
        }
        draw()
        specDialog = AlertDialog.Builder(this).setView(content).setPositiveButton(R.string.goods_spec_ok, null).show()
    }

    /** The description: its parameters (groups of name/value) and the pictures of its html. */
    private fun getGoodsDetailPics() {
        addDisposable(productApi.getGoodsDetailsInfo(itemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ detail ->
                val data = (detail as LinkedTreeMap<*, *>)["data"] as LinkedTreeMap<*, *>
                params = data["params"] as? ArrayList<*>
                pics.clear()
                for (url in (data["wap_desc"] as? String).orEmpty().split("\"")) {
                    if (url.contains("http")) pics.add(GoodsDetailsPic(url))
                }
                showDetailItems()
            }, GoodsDetailsActivityGetGoodsDetailPicsClosure3))
    }

    private fun showDetailItems() {
        detailItems.clear()
        commentInfo?.let { detailItems.add(it) }
        params?.takeIf { it.isNotEmpty() }?.let { detailItems.add(it) }
        detailItems.addAll(pics)
        detailsAdapter.notifyDataSetChanged()
    }

    /** Customer service knows the user (consult.base.info) and the shop's settings (consult.config.info). */
    private fun loadConsultInfo() {
        if (memCacheInfo.isLogin || memCacheInfo.consultUid == null) {
            addDisposable(consultApi.getConsultBaseInfo(memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    consultBaseInfo = info
                    memCacheInfo.setConsultBaseInfo(info)
                    if (!memCacheInfo.isLogin) memCacheInfo.consultUid = info.userinfo.uId
                }, GoodsDetailsActivityApiGetConsultBaseInfoClosure3))
        }
        addDisposable(consultApi.getConsultConfigInfo("app")
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ consultConfigInfo = it }, GoodsDetailsActivityGetConsultConfigInfoClosure3))
    }

    /** Opens customer service about this product. */
    fun contactService() {
        val item = goodsDetails?.item ?: return
        val root = Uri.parse(Constants.ROOT_URL).run { "$scheme://$host" }
        Router.getInstance().build("/webview/consult")
            .withString("url", root + getString(R.string.consult_path))
            .withString("currentRootUrl", Constants.ROOT_URL)
            .withSerializable("consultBaseInfo", consultBaseInfo)
            .withSerializable("consultGoodsInfo", ConsultGoodsInfo(item.title, item.sub_title, item.image_default_id,
                "$root/pages/item/detail?id=$itemId"))
            .withSerializable("consultConfigInfo", consultConfigInfo)
            .navigation()
    }

    /** Buy now; or, for a pre-sale, its booking or deposit. */
    private fun buyNow() {
        val details = goodsDetails ?: return
        val presell = details.presaleTag
        if (presell?.is_item_rel_presell != 1) {
            addToCart("fastbuy")
            return
        }
        if (!memCacheInfo.isLogin) {
            Router.getInstance().build("/login/login").navigation()
            return
        }
        if (presell.item_rel_presell_info.is_deposit == 1) {
            val presellId = presell.item_rel_presell_info.presell_id
            addDisposable(productApi.getUserPresellParticipateInfo(presellId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(GoodsDetailsActivityToDepositPageClosure2(presellId, this), { processThrowable(it) }))
        } else {
            Router.getInstance().build("/goods/presell").withInt("shop_id", details.shop.shop_id).withInt("item_id", itemId)
                .withInt("sku_id", chosenSku()?.sku_id ?: details.item.default_sku_id)
                .withInt("presell_id", presell.item_rel_presell_info.presell_id).navigation()
        }
    }

    /** Nothing of the chosen sku in store: ask to be told when it comes. */
    private fun openArrivalNotice() {
        val details = goodsDetails ?: return
        Router.getInstance().build("/goods/notify").withInt("shop_id", details.shop.shop_id).withInt("item_id", itemId)
            .withInt("sku_id", chosenSku()?.sku_id ?: details.item.default_sku_id).navigation()
    }

    /** Asks for each of the shop's coupons whether this user can take it; the coupons show once all have answered. */
    private fun loadCoupons(details: GoodsDetails) {
        couponMap = details.couponData.associateBy<CouponItem, Int, CouponItem?>({ it.coupon_id }, { it }).toMutableMap()
        if (!memCacheInfo.isLogin || details.couponData.isEmpty()) {
            onCouponsLoaded()
            return
        }
        val counter = AtomicReference<Int?>(0)
        for (coupon in details.couponData) {
            addDisposable(productApi.canObtainCoupon(coupon.coupon_id, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(GoodsDetailsActivityCanObtainCouponClosure2(counter, this, coupon.coupon_id), GoodsDetailsActivityCanObtainCouponClosure3))
        }
    }

    fun onCouponsLoaded() {
        couponLayout.removeAllViews()
        for (coupon in couponMap?.values.orEmpty().filterNotNull()) {
            val row = TextView(this)
            row.text = getString(R.string.goods_coupon_row, coupon.coupon_name,
                getString(if (coupon.canObtain == 1) R.string.goods_coupon_obtain else R.string.goods_coupon_obtained))
            row.isEnabled = coupon.canObtain == 1
            row.setOnClickListener { getCoupon(coupon) }
            couponLayout.addView(row)
        }
    }

    private fun getCoupon(coupon: CouponItem) {
        if (!memCacheInfo.isLogin) {
            Router.getInstance().build("/login/login").navigation()
            return
        }
        addDisposable(productApi.getCoupon(coupon.coupon_id, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Toast.makeText(this, R.string.goods_coupon_success, Toast.LENGTH_SHORT).show()
                coupon.canObtain = 0
                onCouponsLoaded()
            }, GoodsDetailsActivityGetCouponClosure3))
    }

    private fun getFavoriteAll() {
        if (!memCacheInfo.isLogin) return
        addDisposable(productApi.getFavoriteAll(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ showFavorite(it.item.contains(itemId)) }, GoodsDetailsActivityGetFavoriteAllClosure3))
    }

    private fun showFavorite(favorite: Boolean) {
        isFavorite = favorite
        favoriteButton.setText(if (favorite) R.string.goods_favorited else R.string.goods_favorite)
    }

    private fun toggleFavorite() {
        if (!memCacheInfo.isLogin) {
            Router.getInstance().build("/login/login").navigation()
            return
        }
        if (isFavorite) {
            addDisposable(productApi.removeFavorite(itemId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ showFavorite(false) }, GoodsDetailsActivityRemoveFavoriteClosure3))
        } else {
            addDisposable(productApi.addFavorite(itemId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ showFavorite(true) }, GoodsDetailsActivityAddFavoriteClosure3))
        }
    }

    /** The comment count and the newest comments (CommentHolder); its title opens all comments. */
    private fun getDetailComment() {
        addDisposable(productApi.getDetailComment(itemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ info ->
                commentInfo = info
                showDetailItems()
            }, GoodsDetailsActivityGetDetailCommentClosure3))
    }

    private fun getCartCount() {
        if (!memCacheInfo.isLogin) {
            mBinding.cartCountText.visibility = View.GONE
            return
        }
        addDisposable(productApi.getCartCount(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ count ->
                val variety = count?.get("variety") ?: 0
                mBinding.cartCountText.text = variety.toString()
                mBinding.cartCountText.visibility = if (variety > 0) View.VISIBLE else View.GONE
            }, GoodsDetailsActivityGetCartCountClosure3))
    }

    /** Adds the chosen sku to the cart (mode "cart") or buys it now (mode "fastbuy": then the checkout opens). */
    private fun addToCart(mode: String) {
        val details = goodsDetails ?: return
        if (!memCacheInfo.isLogin) {
            Router.getInstance().build("/login/login").navigation()
            return
        }
        val reqParams = ApiParams.commonParams().apply {
            put("method", "cart.add")
            put("accessToken", memCacheInfo.token)
            put("item_id", itemId.toString())
            put("sku_id", (chosenSku()?.sku_id ?: details.item.default_sku_id).toString())
            put("quantity", "1")
            put("mode", mode)
            put("obj_type", "item")
        }
        loadingView().show()
        addDisposable(productApi.addToCart(reqParams)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingView().hide() }
            .subscribe({ result: AddCartResult? ->
                if (result != null) {
                    if (mode == "fastbuy") {
                        Router.getInstance().build("/detail/checkout").withString("mode", mode).navigation()
                    } else {
                        Toast.makeText(this, R.string.goods_added_to_cart, Toast.LENGTH_SHORT).show()
                        EventBus.getInstance().post(CartUpdatedEvent())
                    }
                }
            }, { processThrowable(it) }))
    }
}
