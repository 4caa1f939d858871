package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.MyOrderBinding2
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.ui.fragment.OrderFragment
import javax.inject.Inject

/**
 * 我的订单: a tab per order status, each an [OrderFragment]; the "mode" extra picks the first tab shown.
 */
@Route(path = "/order/record")
class MyOrderActivity : BaseActivity() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MyOrderBinding2

    private val modes = arrayOf("", OrderFragment.modeWaitPay(), OrderFragment.modeWaitSend(),
        OrderFragment.modeWaitReceive(), OrderFragment.modeWaitEvaluate())
    private val titles = arrayOf("全部", "待付款", "待发货", "待收货", "待评价")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order)
        binding.setViewModel(MyOrderViewModel())
        val fragments = modes.map { OrderFragment.newInstance(it) }
        binding.viewPager.offscreenPageLimit = modes.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = modes.indexOf(intent.getStringExtra("mode") ?: "").coerceAtLeast(0)
    }

    inner class MyOrderViewModel
}
