package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarRecyclerBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PointsCouponList
import com.talletia.zmall.api.entity.PointsProduct
import com.talletia.zmall.api.entity.PromotionPageInfo
import com.talletia.zmall.ui.adapter.HomePageAdapter
import errors.ErrorHandler
import util.CartConverter
import javax.inject.Inject

/**
 * 积分商城: the user's points over the mall's header widgets, then the coupons and products for points by category
 * (a tab each; a tap opens /points/coupon or /points/product), and the footer widgets.
 */
@Route(path = "/points/mall")
class PointsMallActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding: ToolbarRecyclerBinding

    private lateinit var headerAdapter: HomePageAdapter
    private lateinit var mallAdapter: HomePageAdapter
    private lateinit var footerAdapter: HomePageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_mall)
        component().inject(this)
        setToolbarTitle(R.string.points_mall_title)
        headerAdapter = HomePageAdapter(this, null, false, false, memCacheInfo.isLoggedIn())
        mallAdapter = HomePageAdapter(this, null, false, false, memCacheInfo.isLoggedIn())
        footerAdapter = HomePageAdapter(this, null, false, false, memCacheInfo.isLoggedIn())
        binding.gridView.layoutManager = LinearLayoutManager(this)
        binding.gridView.adapter = headerAdapter
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = mallAdapter
        binding.footerLayout.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PointsMallActivity)
            adapter = footerAdapter
        })
        binding.filterTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab.position, 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        showUser()
        loadWidgets(productApi.getPromotionHeader("app", memCacheInfo.token), headerAdapter)
        loadWidgets(productApi.getPromotionFooter("app", memCacheInfo.token), footerAdapter)
        loadMall()
    }

    private fun showUser() {
        val user = memCacheInfo.userInfo ?: return
        binding.titleText.text = user.username
        binding.subtitleText.text = getString(R.string.points_mall_points, user.point)
    }

    private fun loadWidgets(page: io.reactivex.Observable<PromotionPageInfo>, into: HomePageAdapter) {
        addDisposable(page.compose(RxSchedulers.applySchedulers())
                .subscribe({
                    into.setItems(CartConverter.convert(it.list as? List<*> ?: emptyList<Any>()))
                    into.notifyDataSetChanged()
                }, { ErrorHandler.processThrowable(it) }))
    }

    private fun loadMall() {
        addDisposable(productApi.getPointsProduct("app", memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ value ->
                    val sections = CartConverter.convert((value as LinkedTreeMap<*, *>)["data"] as? List<*> ?: emptyList<Any>())
                    binding.filterTabs.removeAllTabs()
                    for (section in sections) {
                        val name = (section as? PointsProduct)?.cat_name ?: (section as PointsCouponList).cat_name
                        binding.filterTabs.addTab(binding.filterTabs.newTab().setText(name), false)
                    }
                    mallAdapter.setItems(sections)
                    mallAdapter.notifyDataSetChanged()
                }, { ErrorHandler.processThrowable(it) }))
    }

    override fun isSwipeBackEnabled(): Boolean = true
}
