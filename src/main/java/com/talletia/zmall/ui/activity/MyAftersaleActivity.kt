package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.MyAftersaleBinding
import base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.ui.fragment.AfterSaleFragment

/**
 * 我的售后: a tab per after-sale status, each an [AfterSaleFragment] whose "status" is sent to member.aftersales.list
 * ("" all, 0 pending, 1 processing, 2 done, 3 rejected).
 */
@Route(path = "/aftersale/mine")
class MyAftersaleActivity : BaseActivity() {

    lateinit var binding: MyAftersaleBinding

    private val statuses = arrayOf("", "0", "1", "2", "3")
    private val titles = arrayOf("全部", "待处理", "处理中", "已完成", "已驳回")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_aftersale)
        binding.setAftersaleInfo(AftersaleViewModel())
        val fragments = statuses.map { status ->
            AfterSaleFragment().apply { arguments = Bundle().apply { putString("status", status) } }
        }
        binding.contentPager.offscreenPageLimit = statuses.size
        binding.contentPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.orderTabs.setupWithViewPager(binding.contentPager)
    }

    inner class AftersaleViewModel
}
