package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.RewardRecordBinding
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.RewardPointsItem
import com.talletia.zmall.api.entity.RewardRecord
import command.BindingCommand
import event.RewardExchangedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import router.Router
import javax.inject.Inject

/** 奖励记录: the share rewards by status (a tab each, [tabIndex] first), their total and, page by page, the orders that earned them. */
@Route(path = "/reward/record")
class RewardRecordActivity : BaseActivity2() {

    @Inject lateinit var productApi: ProductApi
    @Inject lateinit var userApi: UserApi
    @Inject lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding: RewardRecordBinding

    @Autowired(name = "item_id")
    @JvmField var tabIndex: Int = 0

    private var statistics = listOf<Pair<String, RewardPointsItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_record)
        binding.viewModel = ViewModel()
        injector.inject(this)
        Router.getInstance().inject(this)
        setToolbarTitle(R.string.reward_record_title)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                showTotal()
                binding.viewModel?.refresh()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // the issued rewards are what can be exchanged
        binding.textTotal.setOnClickListener {
            Router.getInstance().build("/reward/exchange")
                    .withString("pointsIssued", statistics.firstOrNull { it.first == "issued" }?.second?.zbi?.toString()).navigation()
        }
        addDisposable(EventBus.getDefault().toObservable(RewardExchangedEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { loadStatistics() })
        loadStatistics()
    }

    private fun loadStatistics() {
        addDisposable(userApi.getRewardPointsStatistics(memCacheInfo.accessToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ map ->
                    statistics = map.toList()
                    binding.tabs.removeAllTabs()
                    val selected = tabIndex.coerceIn(0, maxOf(statistics.size - 1, 0))
                    statistics.forEachIndexed { i, (_, item) ->
                        binding.tabs.addTab(binding.tabs.newTab().setText(item.name), i == selected)
                    }
                }, RewardRecordStatisticsErrorHandler))
    }

    private fun showTotal() {
        val item = statistics.getOrNull(tabIndex)?.second ?: return
        binding.textTotal.text = item.zbi.toString()
        binding.imageIcon.let { image.ImageBindingAdapter.loadImage(it, item.qrcode) }
    }

    inner class RecordItem(record: RewardRecord) {
        val title = ObservableField(record.commodity.title)
        val subtitle = ObservableField(record.orderTypeCN)
        val name = ObservableField(record.commodity.img)
        val note = ObservableField(record.zbisTypeCN)
        val points = ObservableField("+" + record.commodity.zbis)
        val multiplier = ObservableField("x" + record.commodity.num)
        val shopName = ObservableField(record.tid)
        val time = ObservableField(TimeUtils.formatTime(record.createTime * 1000))
    }

    inner class ViewModel {
        @JvmField val records = ObservableArrayList<RecordItem>()
        val items: ItemBinding<RecordItem> = ItemBinding.of(BR.item, R.layout.item_reward_record)
        @JvmField val viewState = ObservableField(MultiStateView.ViewState.LOADING)
        @JvmField val refreshing = ObservableBoolean(false)
        @JvmField val loadMoreEnabled = ObservableBoolean(false)
        @JvmField val refreshState = ObservableInt(0)
        @JvmField val onRefresh = BindingCommand<Int> { refresh() }
        @JvmField val onLoadMore = BindingCommand<Int> { loadData(pageIndex + 1) }
        private var pageIndex = 1
        private val pageSize = 10

        fun refresh() {
            refreshing.set(true)
            loadData(1)
        }

        private fun loadData(page: Int) {
            val status = statistics.getOrNull(tabIndex)?.first ?: return
            addDisposable(userApi.getRewardRecordList("", status, page, pageSize, memCacheInfo.accessToken())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(RewardRecordLoadDataCallback(pageSize, page, this)) {
                        refreshing.set(false)
                        if (page == 1) viewState.set(MultiStateView.ViewState.ERROR)
                        errors.ErrorHandler.processThrowable(it)
                    })
        }

        fun handleLoadedRecords(result: PageResult<RewardRecord>, page: Int) {
            refreshing.set(false)
            if (page == 1) records.clear()
            pageIndex = page
            records.addAll(result.list.map { RecordItem(it) })
            binding.textCount.text = getString(R.string.reward_record_count, result.totalCount)
            viewState.set(if (records.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT)
            val more = page < result.totalPage
            loadMoreEnabled.set(more)
            refreshState.set(if (more) 4 else 3)
        }
    }
}
