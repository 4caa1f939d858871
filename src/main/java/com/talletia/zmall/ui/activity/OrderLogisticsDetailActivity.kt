package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.databinding.OrderLogisticsBinding
import app.redirect.RxSchedulers
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.LogisticsItem
import com.talletia.zmall.api.entity.OrderDelivery
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import javax.inject.Inject

/**
 * 物流详情: the carrier and waybill of a delivery ("delivery" extra, from the order details, the orders list or an
 * after-sale) and its tracking events from logistics.get, newest first.
 */
@Route(path = "/order/logistics")
class OrderLogisticsDetailActivity : BaseActivity() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired
    @JvmField
    var delivery: OrderDelivery? = null

    lateinit var binding: OrderLogisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_logistics_detail)
        binding.viewModel = OrderLogisticsViewModel()
        getActivityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setTitleText(R.string.order_logistics)
        loadLogistics()
    }

    private fun loadLogistics() {
        val delivery = delivery ?: return
        binding.viewModel?.statusText?.set("${delivery.logi_name ?: ""} ${delivery.logi_no ?: ""}".trim())
        addDisposable(productApi.getLogisticsList(delivery.logi_no ?: "", delivery.corp_code ?: "", memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                binding.viewModel?.items?.clear()
                binding.viewModel?.items?.addAll(result.tracker.map { OrderLogisticsItem(it) })
                binding.viewModel?.timeText?.set(result.tracker.firstOrNull()?.AcceptTime ?: "")
            }, ErrorHandler::processThrowable))
    }

    inner class OrderLogisticsViewModel {
        val statusText = ObservableField<String>()
        val timeText = ObservableField<String>()
        val items = ObservableArrayList<OrderLogisticsItem>()
        val itemBind = OnItemBindClass<Any>().map(OrderLogisticsItem::class.java, 1, R.layout.item_order_logistics)
        val logisticsList = MergeObservableList<Any>().insertList(items)
    }

    inner class OrderLogisticsItem(info: LogisticsItem) {
        val title = ObservableField(info.AcceptStation)
        val value = ObservableField(info.AcceptTime)
    }
}
