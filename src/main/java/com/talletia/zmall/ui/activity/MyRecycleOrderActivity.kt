package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.RecycleOrderBaseBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.MyRecycleOrder
import com.talletia.zmall.api.entity.PageResult
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import viewmodel.ListViewModel
import javax.inject.Inject

/** "/recycle/mine": the user's trade-in (recycle) orders, paged: the product, its status, the quoted and the final amount. */
@Route(path = "/recycle/mine")
class MyRecycleOrderActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: RecycleOrderBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_recycle_order)
        binding.setViewModel(ViewModel())
        component().inject(this)
        setToolbarTitle(R.string.recycle_order_title)
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<MyRecycleOrder, ClickHandler>() {
        // 1 is the row layout's binding variable (OrderItemBinding2.setVariable)
        val itemBinding: ItemBinding<ClickHandler> = ItemBinding.of(1, R.layout.item_my_recycle_order)

        override fun createItem(t: MyRecycleOrder) = ClickHandler(t)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getMyRecycleOrderList(page, pageSize, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    val total = info.pagers.total
                    setPageData(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, info.orders), page)
                }) { throwable ->
                    setPageData(null, page)
                    ErrorHandler.handle(throwable)
                })
        }
    }

    /** A row, its fields named as the row binding reads them (OrderItemBinding2 shows date as the picture). */
    inner class ClickHandler(info: MyRecycleOrder) {
        val title = ObservableField(getString(R.string.recycle_order_no, info.orderId))
        val status = ObservableField(info.productName)
        val date = ObservableField(info.productImage)
        val price = ObservableField(info.productSku)
        val address = ObservableField(info.status)
        val total = ObservableField(getString(R.string.recycle_order_final, LinkRouter.formatPriceDecimal(info.finalAmount)))
        val count = ObservableField(getString(R.string.recycle_order_quoted, LinkRouter.formatPriceDecimal(info.submitedAmount)))
    }
}
