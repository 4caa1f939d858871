package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.MessageCenterActivityBinding
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.MessageUnReadCount
import com.talletia.zmall.ui.fragment.MessagePlatformFragment
import com.talletia.zmall.ui.fragment.MessageTradeFragment
import javax.inject.Inject

/** "/message/center": the trade messages and the platform messages, a tab each, titled with the unread counts the my tab passes. */
@Route(path = "/message/center")
class MessageCenterActivity : BaseActivity2() {

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MessageCenterActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center)
        binding.setHandler(PageListener())
        component().inject(this)
        setToolbarTitle(R.string.message_center_title)
        val unread = intent.getSerializableExtra("msgUnReadCount") as MessageUnReadCount?
        val fragments = listOf<Fragment>(MessageTradeFragment(), MessagePlatformFragment())
        val titles = listOf(tabTitle(R.string.message_trade_tab, unread?.trade), tabTitle(R.string.message_platform_tab, unread?.platform))
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(PageListener())
    }

    private fun tabTitle(name: Int, unread: Int?) = if (unread != null && unread > 0) getString(name) + "(" + unread + ")" else getString(name)

    /** The binding's handler: keeps the tabs in step with the pages. */
    inner class PageListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            binding.tabLayout.getTabAt(position)?.select()
        }
    }
}
