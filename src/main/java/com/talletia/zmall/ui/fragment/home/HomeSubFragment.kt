package com.talletia.zmall.ui.fragment.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshBinding
import app.redirect.RxSchedulers
import base.BaseFragment
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.ui.adapter.HomePageAdapter
import errors.ErrorHandler
import io.reactivex.Observable
import util.CartConverter
import javax.inject.Inject

/**
 * 首页的一个栏目：推荐页（site.theme.widgets）或店铺专区（shop.index.prefecture）的楼层列表
 */
class HomeSubFragment : BaseFragment() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: RefreshBinding
    lateinit var adapter: HomePageAdapter

    var position = 0
        private set

    private var shopId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
        shopId = arguments?.getString("shop_id") ?: ""
        position = arguments?.getInt("position") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_sub, container, false)
        adapter = HomePageAdapter(requireContext(), ArrayList(), false, false, memCacheInfo.isLoggedIn)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { reload() }
        reload()
        return binding.root
    }

    /**
     * 加载楼层数据：第一个栏目为推荐页，其余为店铺专区
     */
    fun reload() {
        val source: Observable<Any> =
            if (position == 0 || TextUtils.isEmpty(shopId)) productApi.getHomeRecommend() else productApi.getHomeData(shopId)
        addDisposable(source
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { binding.refreshLayout.isRefreshing = false }
            .subscribe({ result ->
                val data = (result as? Map<*, *>)?.get("data")
                if (data is List<*>) {
                    adapter.items = CartConverter.convert(data)
                    adapter.notifyDataSetChanged()
                }
            }, { ErrorHandler.handle(it) }))
    }

    companion object {
        @JvmStatic
        fun newInstance(shopId: String, position: Int) = HomeSubFragment().apply {
            arguments = Bundle().apply {
                putString("shop_id", shopId)
                putInt("position", position)
            }
        }
    }
}
