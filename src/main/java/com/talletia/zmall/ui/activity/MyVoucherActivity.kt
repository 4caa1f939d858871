package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.MyVoucherActivityBinding
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.ui.fragment.VoucherFragment
import javax.inject.Inject

/** 我的代金券: a tab per voucher state, each a [VoucherFragment] (is_valid 1 usable, 0 used, 2 expired). */
@Route(path = "/voucher/record")
class MyVoucherActivity : BaseActivity() {

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MyVoucherActivityBinding

    private val types = intArrayOf(1, 0, 2)
    private val titles = arrayOf("未使用", "已使用", "已过期")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_voucher)
        binding.setHandler(TabHandler())
        val fragments = types.map { type ->
            VoucherFragment().apply { arguments = Bundle().apply { putInt("modelType", type) } }
        }
        binding.viewPager.offscreenPageLimit = types.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    inner class TabHandler
}
