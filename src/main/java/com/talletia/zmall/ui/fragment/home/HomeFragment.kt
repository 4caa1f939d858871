package com.talletia.zmall.ui.fragment.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.databinding.HomeFragmentBinding
import app.redirect.PreferenceUtils
import base.BaseFragment
import cache.MemCacheInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.HomeBar
import router.Router
import javax.inject.Inject

/**
 * 首页：顶部栏目（闪屏时缓存的 SUPPORT_HOME_BAR）各对应一个 HomeSubFragment
 */
class HomeFragment : BaseFragment() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: HomeFragmentBinding

    private var bars: List<HomeBar> = ArrayList()

    /**
     * 首页头部状态
     */
    class HomeTabItem {
        val canScroll = ObservableBoolean(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = HomeTabItem()
        bars = loadHomeBars()
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = bars.size.coerceAtLeast(1)

            override fun getItem(position: Int): Fragment =
                HomeSubFragment.newInstance(if (bars.isEmpty()) "" else bars[position].shopid, position)

            override fun getPageTitle(position: Int): CharSequence = if (bars.isEmpty()) "" else bars[position].name
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.layoutTop.setOnClickListener { Router.getInstance().build("/search/view").navigation() }
        return binding.root
    }

    /**
     * 读取闪屏页缓存的首页栏目
     */
    private fun loadHomeBars(): List<HomeBar> {
        val json = PreferenceUtils.getString2(requireContext().applicationContext, "SUPPORT_HOME_BAR")
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<HomeBar>>() {}.type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * 切换到首页（e_home 已由 MainActivity 的页面切换上报，这里不再重复上报）
     */
    fun onHomeTabSelected() {
    }

    /**
     * 重新加载当前栏目
     */
    fun reloadHome() {
        if (!this::binding.isInitialized) {
            return
        }
        for (fragment in childFragmentManager.fragments) {
            if (fragment is HomeSubFragment && fragment.position == binding.viewPager.currentItem) {
                fragment.reload()
            }
        }
    }
}
