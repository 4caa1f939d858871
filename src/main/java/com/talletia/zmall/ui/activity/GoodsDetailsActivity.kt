package com.talletia.zmall.ui.activity

import android.os.Bundle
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
import com.talletia.zmall.api.entity.GoodsDetails
import com.talletia.zmall.api.entity.TaskItem
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import base.BaseActivity
import bus.EventBus
import cache.MemCacheInfo
import errors.processThrowable
import event.CartUpdatedEvent
import image.ImageBindingAdapter
import network.ApiParams
import router.Router

/**
 * The product page: the product's images, title and price from item.details, the cart count, add to cart and buy now.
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
        findViewById<View>(R.id.buy_now_button).setOnClickListener { addToCart("fastbuy") }

        addDisposable(EventBus.getInstance().toObservable(CartUpdatedEvent::class.java)
            .subscribe { getCartCount() })

        loadGoodsData()
        getCartCount()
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
