/*
 * Shows the user's orders as a paged list through data binding. onCreate sets up the binding
 * holder, injects dependencies, then loads the first page with a loading dialog. Each later idle
 * scroll state asks for more, using the last order's index as the cursor. Each response becomes
 * OrderItem rows, each with its own ProductItem list, appended to the holder's observable list
 * that the layout binds. A logout event clears the cached session and routes to login.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.NubiaOrder
import com.talletia.zmall.api.entity.NubiaOrderProduct
import app.databinding.NubiaOrderBindingBase
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import errors.ErrorHandler
import router.Router
import cache.MemCacheInfo
import event.LogoutEvent
import base.BaseActivity2
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import javax.inject.Inject

@Route(path = "/nubia/order")
class NubiaOrderActivity : BaseActivity2() {

    /**
     * Holder bound as the layout's presenter; rows appended to items show up through adapter,
     * which merges that single list and binds OrderItem rows to the order row layout.
     */
    inner class OrderListHolder {
        val items = androidx.databinding.ObservableArrayList<OrderItem>()
        val itemBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(OrderItem::class.java, 1, R.layout.item_nubia_order)
        val adapter: MergeObservableList<Any> = MergeObservableList<Any>().insertList(items)
    }

    /**
     * Copies one order's fields into observable strings for the row layout; createTime multiplies
     * addTime by 1000 before formatting, so 1700 becomes 1700000 ms.
     */
    inner class OrderItem(info: NubiaOrder) {
        val orderNo: ObservableField<String> = ObservableField(info.orderSn)
        val createTime: ObservableField<String> = ObservableField(TimeUtils.formatTime(info.addTime * 1000))
        val status: ObservableField<String> = ObservableField(info.orderStatus)
        val receiver: ObservableField<String> = ObservableField(info.paymentName)
        val price: ObservableField<String> = ObservableField(info.consignee)
        val freight: ObservableField<String> = ObservableField(info.mobile)
        val totalAmount: ObservableField<String> =
            ObservableField("${info.regionName}${info.address}")
        val itemBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(ProductItem::class.java, 1, R.layout.item_nubia_order_product)
        val productAdapter: MergeObservableList<Any> = MergeObservableList<Any>().insertList(buildProducts(info))

        /**
         * A null order or a null product list gives an empty list, so productAdapter always has a
         * list to merge.
         */
        private fun buildProducts(order: NubiaOrder?): androidx.databinding.ObservableArrayList<ProductItem> {
            val list = androidx.databinding.ObservableArrayList<ProductItem>()
            order?.orderProducts?.let { products ->
                list.addAll(products.map { ProductItem(it) })
            }
            return list
        }
    }

    /**
     * quantityText prefixes the count with x, so a count of 3 shows as x3.
     */
    inner class ProductItem(info: NubiaOrderProduct) {
        val productName: ObservableField<String> = ObservableField(info.productName)
        val unitPrice: ObservableField<String> = ObservableField(LinkRouter.formatPriceText(info.price))
        val originalPrice: ObservableField<String> = ObservableField(LinkRouter.formatPriceText(info.salePrice))
        val quantityText: ObservableField<String> = ObservableField("x${info.number}")
    }

    lateinit var binding: NubiaOrderBindingBase

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Cursor sent as the page argument; it starts at 0 and is then replaced, not incremented, by
     * the orderIndex of the last order in each non-empty response.
     */
    private var page = 0

    /**
     * Set while a request is in flight, so idle scroll events do not start a second request.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nubia_order) as NubiaOrderBindingBase
        binding.presenter = OrderListHolder()
        // Injection has to happen before loadNubiaOrders, which reads productApi and memCacheInfo;
        // reading those lateinit fields earlier would throw.
        activityComponent().inject(this)
        Router.get().inject(this)
        setTitleRes(R.string.app_order)
        observeLoginEvent()
        loadNubiaOrders(true)
        // A request runs on any idle state, not only at the end of the list; after an empty
        // response page stays the same, so the next idle state asks for the same cursor again.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load more once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                    loadNubiaOrders(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun loadNubiaOrders(initState: Boolean) {
        loading = true
        if (initState) {
            // Only the first load shows the dialog, but hideLoading dismisses it on every
            // termination.
            loadingDialog().show()
        }
        val orderObservable = productApi
            .getNubiaOrderList(page, 20, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                loading = false
                hideLoading()
            }

        addDisposable(orderObservable.subscribe(
            { orders ->
                val orderList = ArrayList<NubiaOrder>()
                // Orders arrive as a map; its values are copied in the map's iteration order, and
                // the last one supplies the next cursor.
                orderList.addAll(orders.values)
                if (orderList.size > 0) {
                    page = orderList[orderList.size - 1].orderIndex
                    binding.presenter?.items?.addAll(orderList.map { OrderItem(it) })
                    binding.emptyView.setVisibility(android.view.View.GONE)
                } else {
                    // True when the presenter is null or holds no rows, so the empty view appears
                    // only if nothing has been loaded yet; an empty later page keeps the existing
                    // rows visible.
                    if (binding.presenter?.items?.isEmpty() != false) {
                        binding.emptyView.setVisibility(android.view.View.VISIBLE)
                    }
                }
            },
            { ErrorHandler.processThrowable(it) }
        ))
    }

    private fun hideLoading() {
        loadingDialog().dismiss()
    }

    private fun observeLoginEvent() {
        val disposable = EventBus.getDefault()
            .toObservable(LogoutEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
        // Clear the cached session and send the user to the login page
        addDisposable(disposable.subscribe {
            memCacheInfo.clear()
            Router.get().build("/login/login").navigation()
        })
    }


    override fun isSwipeEnabled(): Boolean {
        return true
    }
}
