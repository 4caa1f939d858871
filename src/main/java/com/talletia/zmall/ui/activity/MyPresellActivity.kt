/*
 * Lists the user's presale records page by page. onCreate binds an inner ViewModel, injects the
 * API and cache, listens for LogoutEvent and then calls refresh. ViewModel.loadData requests one
 * page for the cached user id, turns the response total into a rounded-up page count and passes it
 * to updatePage. Each MyPresell becomes a PresellItem that gives the row layout display fields and
 * a click command choosing between the order and goods routes.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.databinding.MyPresellBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.MyPresell
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.PresellPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import bus.EventBus
import errors.ErrorHandler
import router.Router
import cache.MemCacheInfo
import command.BindingCommand
import event.LogoutEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import viewmodel.ListViewModel
import base.BaseActivity2
import javax.inject.Inject

@Route(path = "/presell/mine")
class MyPresellActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding : MyPresellBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, 2131492942) as MyPresellBinding
        binding.viewModel = ViewModel()
        // Injection comes after the ViewModel is built but before refresh, since loading reads the
        // lateinit productApi and memCacheInfo.
        component.inject(this)
        val router = Router.getInstance()
        router.inject(this)
        setToolbarTitle(2131820912)

        observeLoginEvent()

        binding.viewModel?.refresh()
    }

    private fun observeLoginEvent() {
        // On a LogoutEvent the cached user data is cleared and the login route opened.
        this.addDisposable(EventBus.getDefault().toObservable(LogoutEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    memCacheInfo.clear()
                    Router.getInstance().build("/login/login").navigation()
                }))
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Fields are computed once from the record; price is null when it is zero or negative, so the
     * row gets no formatted price.
     */
    inner class PresellItem(info :MyPresell) {
        val icon = ObservableField<String>(info.imageDefaultId)
        val name = ObservableField<String>(info.title)
        val statusText = ObservableField<String>(info.specInfo)
        val price = ObservableField<String>(if (info.price > 0) LinkRouter.formatPriceDecimal(info.price) else null)
        /**
         * Multiplying by 1000L makes the product a Long before it is formatted as year-month-day
         * hour:minute.
         */
        val startTime = ObservableField<String>(TimeUtils.formatDateTime(info.openSaleEndTime * 1000L, "yyyy-MM-dd HH:mm"))
        val endTime = ObservableField<String>(TimeUtils.formatDateTime(info.createTime * 1000L, "yyyy-MM-dd HH:mm"))
        val refundTime = ObservableField<String>(info.mobile)
        // Opens the order when a tid exists, otherwise the goods page
        val onClickCommand = BindingCommand<Unit>({
            // isNullOrEmpty treats a null and an empty tid alike; with no tid and an itemId of
            // zero or less, the click does nothing.
            if (info.tid.isNullOrEmpty()) {
                if (info.itemId > 0) {
                    Router.getInstance().build("/goods/details")
                            .withInt("item_id", info.itemId)
                            .navigation()
                }
            } else {
                Router.getInstance().build("/order/details")
                        .withString("tid", info.tid)
                        .navigation()
            }
        })
    }

    inner class ViewModel : ListViewModel<MyPresell, PresellItem>() {

        val itemBinding = ItemBinding.of<PresellItem>(1, 2131493147)

        override fun loadData(pageNo: Int, pageSize: Int) {
            this@MyPresellActivity.addDisposable(productApi!!.getPresellList(pageNo, pageSize, memCacheInfo!!.getUserId())
                    .compose(RxSchedulers.applySchedulers<PresellPage>())
                    .subscribe (Consumer {
                        // A null or empty list is posted as an empty page, and return@Consumer
                        // leaves only this lambda so no page count is computed.
                        if (it == null || it.list == null || it.list.size <= 0) {
                            updatePage(PageResult(0, pageSize, 0, pageNo, ArrayList<MyPresell>()), pageNo);
                            return@Consumer
                        }
                        //拆分页面总页数
                        var pages :Int = it.total/ pageSize
                        // Rounds up: total 21 with pageSize 10 gives 21/10 = 2, and the remainder
                        // 1 adds one for 3 pages.
                        if (it.total%pageSize > 0) {
                            pages += 1
                        }
                        updatePage(PageResult(it.total, pageSize, pages, pageNo, it.list), pageNo)
                    }, Consumer<Throwable>{ error ->
                        updatePage(null, pageNo);
                        ErrorHandler.handle(error)
                    })
            )
        }

        /**
         * Each record gets a fresh PresellItem whose click command captures that record.
         */
        override fun createItem(info: MyPresell): PresellItem {
            return PresellItem(info)
        }
    }
}
