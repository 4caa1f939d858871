/*
 * Shows a coupon's details and a paged list of the products it covers; tapping a product opens the
 * goods detail screen. onCreate binds the layout, installs the ViewModel, injects services and the
 * routed couponId, then starts the first refresh. ListViewModel calls loadData for each page,
 * which fetches from ProductApi, turns the response into a PageResult and fills the header fields.
 * A LogoutEvent subscription clears the memory cache and opens the login route.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.CouponDetailPage
import com.talletia.zmall.api.entity.CouponProduct
import com.talletia.zmall.api.entity.PageResult
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import cache.MemCacheInfo
import errors.processThrowable
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.CouponDetailsBinding
import event.LogoutEvent
import command.BindingAction
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding
import base.BaseActivity2
import viewmodel.ListViewModel

/**
 *
 * @Description: 优惠券商品详情
 */
@Route(path = "/coupon/details")
class CouponDetailsActivity : BaseActivity2() {
    /**
     * Filled from the "coupon_id" extra by ARouter injection; it stays 0 if the extra is absent,
     * and every loadData request sends it.
     */
    @Autowired
    @JvmField
    var couponId: Int = 0

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: CouponDetailsBinding

    override fun isToolbarEnabled(): Boolean = true

    private fun initEvent() {
        // On each logout event the cached session is cleared before the login route is opened.
        addDisposable(EventBus.getDefault().toObservable(LogoutEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .subscribe {
                    memCacheInfo.clear()
                    ARouter.getInstance()
                            .build("/login/login").navigation()
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_details)
        binding.viewModel = ViewModel()
        // Injection must come before the refresh below, because loadData reads productApi,
        // memCacheInfo and couponId; refreshing earlier would touch uninitialized lateinit fields
        // or send couponId 0.
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)

        setToolbarTitle(R.string.activity_coupon_details_title)
        initEvent()
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<CouponProduct, CouponItem>() {

        val title = ObservableField<String>()
        val shopName = ObservableField<String>()
        val validTime = ObservableField<String>()

        val itemBinding: ItemBinding<CouponItem> = ItemBinding.of(BR.item, R.layout.item_coupon_product)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getCouponDetails(page, pageSize, couponId, memCacheInfo.getToken())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({ page1: CouponDetailPage? ->
                        if (page1 != null && page1.list != null && page1.list.size > 0) {
                            // Ceiling division of the total: a total of 25 with pageSize 10 gives
                            // 2, plus 1 for the remainder, so 3 pages; a total of 20 gives exactly
                            // 2.
                            val mod = page1.pagers.total / pageSize
                            var realPages = mod;
                            //有余数表示不够分页最后一页靠上面公式计算会造成不准确，所以如果有余数加1页
                            if (page1.pagers.total % pageSize > 0) {
                                realPages++
                            }
                            val result = PageResult(
                                    page1.pagers.total,
                                    pageSize,
                                    realPages,
                                    page,
                                    page1.list)
                            onLoadFinished(result, page)

                            // The container is made visible only once a non-empty page arrives,
                            // and the header fields are rewritten from info on every loaded page.
                            binding.container.visibility = View.VISIBLE
                            binding.viewModel?.title?.set(page1.info.title)
                            binding.viewModel?.shopName?.set(page1.info.shopName)
                            binding.viewModel?.validTime?.set(StringBuilder().apply {
                                // Start and end times are multiplied by 1000 before formatting and
                                // joined as "start~end".
                                append(TimeUtils.formatDate(page1.info.startTime * 1000))
                                append("~")
                                append(TimeUtils.formatDate(page1.info.endTime * 1000))
                            }.toString())
                        } else {
                            // A null response or an empty list is reported as a result with zero
                            // total and zero pages, so the list stops loading; the header and
                            // container are left unchanged.
                            val result = PageResult(
                                    0,
                                    pageSize,
                                    0,
                                    page,
                                    arrayListOf<CouponProduct>())
                            onLoadFinished(result, page)
                        }
                    }) { throwable ->
                        onLoadFinished(null, page)
                        // Runs after onLoadFinished(null, page) has ended the load for this page.
                        processThrowable(throwable)
                    })
        }

        override fun createItem(item: CouponProduct): CouponItem =
                CouponItem(item)
    }

    /**
     * Wraps one CouponProduct for item_coupon_product; its fields are fixed at construction, and a
     * click routes to "/goods/details" with the product's itemId as "item_id".
     */
    inner class CouponItem(info: CouponProduct) {
        val code = ObservableField<String>(info.imageDefaultId)
        val title = ObservableField<String>(info.title)
        val validTime = ObservableField<String>(LinkRouter.formatPriceText(info.price))
        val clickAction = BindingCommand<Unit>(BindingAction {
            ARouter.getInstance().build("/goods/details")
                    .withInt("item_id", info.itemId)
                    .navigation()
        })
    }
}
