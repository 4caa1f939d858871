package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ConsultApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AddCartResult
import com.talletia.zmall.api.entity.CouponItem
import com.talletia.zmall.api.entity.GoodsDetails
import com.talletia.zmall.api.entity.TaskItem
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import base.BaseActivity
import bus.EventBus
import cache.MemCacheInfo
import errors.processThrowable
import event.CartUpdatedEvent
import event.TaskCompletedEvent
import image.ImageBindingAdapter
import network.ApiParams
import router.Router

/**
 * The product page: the product's images, title and price from item.details, the cart count, add to cart and buy now;
 * the favourite, the shop's coupons, the comment preview, and in place of buy now the arrival notice (nothing in store)
 * or the pre-sale booking or deposit. Opened from a browse task (taskItem), it counts the task's seconds down while shown
 * and then finishes the task.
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

    lateinit var imageLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var priceText: TextView
    lateinit var cartCountText: TextView
    lateinit var favoriteButton: TextView
    lateinit var buyNowButton: TextView
    lateinit var couponLayout: LinearLayout
    lateinit var commentCountText: TextView
    lateinit var commentPreviewText: TextView
    lateinit var taskCountText: TextView
    private var taskStarted = false
    private var taskDone = false
    private var taskCountDown: CountDownTimer? = null

    /** The shop's coupons by id, each with whether this user can still take it. */
    var couponMap: MutableMap<Int, CouponItem?>? = null
    private var isFavorite = false
    private val viewModel = GoodsDetailsViewModel()

    /** What the page shows besides the product itself. */
    inner class GoodsDetailsViewModel {
        fun getCouponList(): List<CouponItem>? = goodsDetails?.couponData
    }

    fun getViewModel(): GoodsDetailsViewModel = viewModel

    fun goodsDetail(): GoodsDetails = goodsDetails!!

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_details)
        injector().inject(this)
        Router.getInstance().inject(this)

        imageLayout = findViewById(R.id.goods_image_layout)
        titleText = findViewById(R.id.goods_title_text)
        priceText = findViewById(R.id.goods_price_text)
        cartCountText = findViewById(R.id.cart_count_text)
        findViewById<View>(R.id.add_cart_button).setOnClickListener { addToCart("cart") }
        buyNowButton = findViewById(R.id.buy_now_button)
        buyNowButton.setOnClickListener { buyNow() }
        favoriteButton = findViewById(R.id.favorite_button)
        favoriteButton.setOnClickListener { toggleFavorite() }
        couponLayout = findViewById(R.id.coupon_layout)
        commentCountText = findViewById(R.id.comment_count_text)
        commentPreviewText = findViewById(R.id.comment_preview_text)
        taskCountText = findViewById(R.id.task_count_text)
        findViewById<View>(R.id.comment_layout).setOnClickListener {
            Router.getInstance().build("/all/comment").withInt("item_id", itemId).navigation()
        }

        addDisposable(EventBus.getInstance().toObservable(CartUpdatedEvent::class.java)
            .subscribe { getCartCount() })

        loadGoodsData()
        getCartCount()
        getFavoriteAll()
        getDetailComment()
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
                taskCountText.text = getString(R.string.wait_x_second_to_get_prize, Math.ceil(millisUntilFinished / 1000.0).toInt())
                taskCountText.visibility = View.VISIBLE
            }

            override fun onFinish() {
                taskCountText.visibility = View.GONE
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
            .doOnTerminate { loadingView().hide() }
            .subscribe({ details -> showGoods(details) }, { processThrowable(it) }))
    }

    private fun showGoods(details: GoodsDetails?) {
        if (details == null) return
        goodsDetails = details
        val item = details.item
        titleText.text = item.title
        priceText.text = LinkRouter.formatPriceText(item.price)
        imageLayout.removeAllViews()
        val images = if (item.images.isNullOrEmpty()) listOf(item.image_default_id) else item.images
        for (url in images) {
            val image = ImageView(this)
            image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageBindingAdapter.loadImage(image, url)
            imageLayout.addView(image)
        }
        buyNowButton.setText(when {
            details.presaleTag?.is_item_rel_presell == 1 && details.presaleTag.item_rel_presell_info.is_deposit == 1 -> R.string.goods_presell_deposit
            details.presaleTag?.is_item_rel_presell == 1 -> R.string.goods_presell_book
            item.store <= 0 -> R.string.goods_arrival_notice
            else -> R.string.goods_buy_now
        })
        loadCoupons(details)
    }

    /** Buy now; or, for a pre-sale, its booking or deposit; or, with nothing in store, the arrival notice. */
    private fun buyNow() {
        val details = goodsDetails ?: return
        val presell = details.presaleTag
        if (presell?.is_item_rel_presell != 1 && details.item.store > 0) {
            addToCart("fastbuy")
            return
        }
        if (!memCacheInfo.isLogin && presell?.is_item_rel_presell == 1) {
            Router.getInstance().build("/login/login").navigation()
            return
        }
        if (presell?.is_item_rel_presell != 1) {
            Router.getInstance().build("/goods/notify").withInt("shop_id", details.shop.shop_id).withInt("item_id", itemId)
                .withInt("sku_id", details.item.default_sku_id).navigation()
        } else if (presell.item_rel_presell_info.is_deposit == 1) {
            val presellId = presell.item_rel_presell_info.presell_id
            addDisposable(productApi.getUserPresellParticipateInfo(presellId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(GoodsDetailsActivityToDepositPageClosure2(presellId, this), { processThrowable(it) }))
        } else {
            Router.getInstance().build("/goods/presell").withInt("shop_id", details.shop.shop_id).withInt("item_id", itemId)
                .withInt("sku_id", details.item.default_sku_id).withInt("presell_id", presell.item_rel_presell_info.presell_id)
                .navigation()
        }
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

    /** The comment count and the newest comment; a tap opens all comments. */
    private fun getDetailComment() {
        addDisposable(productApi.getDetailComment(itemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ info ->
                commentCountText.text = getString(R.string.goods_comment_count, info.pagers.total)
                commentPreviewText.text = info.list.firstOrNull()?.content ?: getString(R.string.goods_no_comment)
            }, GoodsDetailsActivityGetDetailCommentClosure3))
    }

    private fun getCartCount() {
        if (!memCacheInfo.isLogin) {
            cartCountText.visibility = View.GONE
            return
        }
        addDisposable(productApi.getCartCount(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ count ->
                val variety = count?.get("variety") ?: 0
                cartCountText.text = variety.toString()
                cartCountText.visibility = if (variety > 0) View.VISIBLE else View.GONE
            }, GoodsDetailsActivityGetCartCountClosure3))
    }

    /** Adds the product's default sku to the cart (mode "cart") or buys it now (mode "fastbuy": then the checkout opens). */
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
            put("sku_id", details.item.default_sku_id.toString())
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
