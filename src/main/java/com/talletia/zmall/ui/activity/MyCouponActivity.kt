package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.MyCouponBinding
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.ui.fragment.CouponFragment
import javax.inject.Inject

/**
 * 我的优惠券: a tab per coupon state, each a [CouponFragment] whose "modelType" is sent as is_valid
 * (1 usable, 0 used, 2 expired).
 */
@Route(path = "/coupon/record")
class MyCouponActivity : BaseActivity() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MyCouponBinding

    private val types = intArrayOf(CouponFragment.MODE_SELECTABLE, CouponFragment.MODE_DEFAULT, CouponFragment.MODE_SELECTED)
    private val titles = arrayOf("未使用", "已使用", "已过期")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon)
        binding.setViewModel(MyCouponViewModel())
        val fragments = types.map { type ->
            CouponFragment().apply { arguments = Bundle().apply { putInt("modelType", type) } }
        }
        binding.pager.offscreenPageLimit = types.size
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    inner class MyCouponViewModel
}
