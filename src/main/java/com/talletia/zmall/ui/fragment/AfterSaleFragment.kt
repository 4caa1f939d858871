/*
 * Shows a paged list of after-sale records for the `status` passed in the fragment arguments,
 * loaded from ProductApi with the cached token. onCreateView builds the ListViewModel, reads the
 * status, starts the first load and wires a retry view and three event-bus reloads.
 * ViewModel.loadData turns each server page into a PageResult, and createItem wraps each record in
 * an AfterSaleHeader. Each header holds a nested merged list with at most one AfterSaleItem for
 * the record's sku. Tapping a header or an item opens the detail route with the record's oid.
 */
package com.talletia.zmall.ui.fragment

import viewmodel.ListViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AftersalesDetails
import com.talletia.zmall.api.entity.PageResult
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import javax.inject.Inject
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import errors.ErrorHandler
import router.Router
import app.databinding.AfterSaleBinding
import event.AfterSaleEvent
import event.CancelEvent2
import event.CancelOrderEvent
import command.BindingCommand
import widget.ViewUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import base.BaseFragment
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * 售后服务列表
 */
class AfterSaleFragment : BaseFragment() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: AfterSaleBinding

    /**
     * Sent as the status filter on every getAftersaleList call; only readStatusArgument changes
     * it.
     */
    var status: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView, because loadData reads productApi and
        // memCacheInfo.
        component().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aftersale, container, false)
        binding.viewModel = ViewModel()
        // Must run before refresh on the next line so the first request already carries the status
        // from the arguments.
        readStatusArgument()
        binding.viewModel?.refresh()
        initEvents()
        ViewUtils.setRetryView(binding.stateView, R.drawable.ic_no_net, "请稍后重试") {
            binding.viewModel?.refresh()
        }

        return binding.root
    }

    /**
     * Each of the three events reloads the list from its first state via refresh; the
     * subscriptions go through addDisposable like the network calls.
     */
    private fun initEvents() {
        addDisposable(
            EventBus.getDefault().observe(CancelOrderEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.viewModel?.refresh()
                }
        )
        addDisposable(
            EventBus.getDefault().observe(AfterSaleEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.viewModel?.refresh()
                }
        )
        addDisposable(
            EventBus.getDefault().observe(CancelEvent2::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.viewModel?.refresh()
                }
        )

    }

    private fun readStatusArgument() {
        // With no arguments, or no "status" key, status keeps its current value.
        arguments?.let {
            status = it.getString("status", "")
        }
    }

    inner class ViewModel : ListViewModel<AftersalesDetails, AfterSaleHeader>() {

        val itemTemplate: ItemBinding<AfterSaleHeader> = ItemBinding.of(1, R.layout.item_my_aftersale)

        /**
         * A null response or an empty list becomes an empty PageResult with zero total and zero
         * pages.
         */
        override fun loadData(curPage: Int, pageSize: Int) {
            this@AfterSaleFragment.addDisposable(
                productApi.getAftersaleList(
                    curPage,
                    pageSize,
                    status,
                    memCacheInfo.token
                )
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        if (it == null || it.list == null || it.list.size <= 0) {
                            this.onPageResult(PageResult(0, pageSize, 0, curPage, mutableListOf()), curPage)
                        } else {
                            // Rounds up to whole pages: totalCount 25 with pageSize 10 gives 25 %
                            // 10 = 5 > 0, so 2 + 1 = 3 pages; totalCount 20 gives exactly 2.
                            val totalPage = if (it.pagers.totalCount % pageSize > 0) (it
                                .pagers.totalCount / pageSize + 1) else (it.pagers.totalCount / pageSize)
                            this.onPageResult(
                                PageResult(it.pagers.totalCount, pageSize, totalPage, curPage, it.list),
                                curPage
                            )
                        }
                    }, {
                        // Reports a null page to the list model first, then passes the error to
                        // ErrorHandler.
                        this.onPageResult(null, curPage)
                        ErrorHandler.handle(it)
                    })
            )
        }

        override fun createItem(item: AftersalesDetails): AfterSaleHeader {
            return AfterSaleHeader(item)
        }
    }

    inner class AfterSaleHeader(info: AftersalesDetails) {

        val titleText = ObservableField(info.shopname)
        val statusText = ObservableField(info.statusDesc)

        /**
         * Binds AfterSaleItem entries of itemList to the item_aftersale layout under variable id
         * 1.
         */
        val typeMap: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(AfterSaleItem::class.java, 1, R.layout.item_aftersale)

        val itemList: MergeObservableList<Any> = MergeObservableList<Any>().insertList(buildItems(info))

        private fun buildItems(item: AftersalesDetails): ObservableArrayList<AfterSaleItem> {
            return ObservableArrayList<AfterSaleItem>().apply {
                // A record without a sku yields an empty nested list, so its header shows no item
                // row.
                item.sku?.let {
                    add(AfterSaleItem(item))
                }
            }
        }

        val command = BindingCommand<Unit> {
            openDetail(info)
        }

        private fun openDetail(info: AftersalesDetails) {
            Router.getInstance().build("/aftersale/detail")
                .withString("oid", info.oid).navigation()
        }
    }

    inner class AfterSaleItem(info: AftersalesDetails) {

        /**
         * Every text falls back to an empty string when the record has no sku, and the price to
         * 0.0 before formatting.
         */
        val itemName = ObservableField(info.sku?.picPath ?: "")
        val itemSpec = ObservableField(info.sku?.title ?: "")
        val itemRemark = ObservableField(info.sku?.specNatureInfo ?: "")
        val itemPrice = ObservableField(LinkRouter.formatPriceDecimal(info.sku?.price ?: 0.toDouble()))

        /**
         * Quantity is shown with an "x" prefix, so num 3 renders as "x3".
         */
        val itemQuantity = ObservableField("x${info.num}")

        val command = BindingCommand<Unit> {
            openDetail(info)
        }

        private fun openDetail(info: AftersalesDetails) {
            Router.getInstance().build("/aftersale/detail")
                .withString("oid", info.oid).navigation()
        }
    }

}
