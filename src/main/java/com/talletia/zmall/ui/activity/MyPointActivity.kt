/*
 * Shows a paged list of the user's point records under a summary header. onCreate binds the layout
 * to an inner ViewModel, injects the API and cache, starts a LogoutEvent listener, and then calls
 * refresh. ViewModel.loadData fetches one page for the cached user id, turns the server total into
 * a page count for updatePage, and writes the point summary into the header views. createItem
 * wraps each Point in a PointItem whose observable fields the row layout reads.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.redirect.RxSchedulers
import app.databinding.MyPointBinding3
import app.redirect.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.Point
import com.talletia.zmall.api.entity.PointPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import bus.EventBus
import errors.ErrorHandler
import router.Router
import cache.MemCacheInfo
import event.LogoutEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import viewmodel.ListViewModel
import base.BaseActivity2
import javax.inject.Inject

@Route(path = "/point/record")
class MyPointActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding : MyPointBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, 2131492941) as MyPointBinding3
        binding.viewModel = ViewModel()
        // The ViewModel is built before injection, which works because its constructor only
        // creates itemBinding; refresh comes after injection because loading reads productApi and
        // memCacheInfo, which are lateinit and throw if read before being set.
        component.inject(this)
        val router = Router.getInstance()
        router.inject(this)
        setToolbarTitle(2131821095)

        observeLoginEvent()

        binding.viewModel?.refresh()
    }

    private fun observeLoginEvent() {
        // On each LogoutEvent the cached user data is cleared and the login route opened; the
        // subscription is kept with the activity's other disposables through addDisposable.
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
     * Row model filled once from a Point in declaration order; textColor must stay above
     * pointsText, because buildPointsText sets it while pointsText is being initialized and would
     * find it null if it were declared later.
     */
    inner class PointItem(info :Point) {
        val pointId = ObservableField<String>(info.behavior)
        val description = ObservableField<String>(info.remark)
        /**
         * The stored time is multiplied by 1000 before being formatted as a year-month-day string.
         */
        val dateText = ObservableField<String>(TimeUtils.getYYYYMMDD(info.modifiedTime * 1000))
        val textColor = ObservableInt(resources.getColor(2131099905))
        val pointsText = ObservableField<String>(buildPointsText(info))

        /**
         * Sign and color come from behaviorType: "obtain" and "onTheWay" both give a plus sign
         * with different colors, and any other value, null included, gives a minus; point 5 with
         * "obtain" gives "+5", with "spend" gives "-5".
         */
        private fun buildPointsText(point: Point) :String {
            if ("obtain" == point.behaviorType) {
                textColor.set(resources.getColor(2131099905))
                return String.format("+%d", point.point)
            } else if ("onTheWay" == point.behaviorType) {
                textColor.set(resources.getColor(2131099716))
                return String.format("+%d", point.point)
            }
            textColor.set(resources.getColor(2131099719))
            return String.format("-%d", point.point)
        }
    }

    inner class ViewModel : ListViewModel<Point, PointItem>() {

        val itemBinding = ItemBinding.of<PointItem>(1, 2131493166)

        /**
         * Requests one page for the cached user id, posts the page result, then fills the header
         * from pointTotal.
         */
        override fun loadData(pageNo: Int, pageSize: Int) {
            this@MyPointActivity.addDisposable(productApi!!.getPointList(pageNo, pageSize, memCacheInfo!!.getUserId())
                    .compose(RxSchedulers.applySchedulers<PointPage>())
                    .subscribe (Consumer {
                        val total: Int
                        val count: Int
                        val time: String
                        // A null response, null list or empty list is posted as an empty page with
                        // zero total and zero pages, and the header then shows zero points, zero
                        // count and an empty time.
                        if (it == null || it.list == null || it.list.size <= 0) {
                            updatePage(PageResult(0, pageSize, 0, pageNo, ArrayList<Point>()), pageNo);
                            time = ""
                            total = 0
                            count = 0
                        } else {
                            //拆分页面总页数
                            var pages :Int = it.pagers.total/ pageSize
                            // Rounds the page count up: total 45 with pageSize 20 gives 45/20 = 2,
                            // and the remainder 5 adds one for 3 pages; total 40 stays at 2.
                            if (it.pagers.total%pageSize > 0) {
                                pages += 1
                            }
                            updatePage(PageResult(it.pagers.total, pageSize, pages, pageNo, it.list), pageNo)
                            total = it.pointTotal.total
                            count = it.pointTotal.count
                            time = TimeUtils.getYYYYMMDD(it.pointTotal.time * 1000)
                        }
                        // Header text is written after either branch but not on error, so a failed
                        // load leaves the previous text; the history click listener is set again
                        // on every successful load and opens article 413.
                        binding.tvPoints.text = String.format(getString(2131821082), total)
                        binding.tvExchange.text = String.format(getString(2131821094), time, count)
                        binding.tvHistory.setOnClickListener { v ->
                            Router.getInstance().build("/news/view")
                                    .withInt("article_id", 413)
                                    .withString("navTitle", getString(2131821117))
                                    .navigation()
                        }
                    }, Consumer<Throwable>{ error ->
                        updatePage(null, pageNo);
                        // The failed page number goes to updatePage with a null result before the
                        // error is handed to ErrorHandler.
                        ErrorHandler.handle(error)
                    })
            )
        }

        override fun createItem(info: Point): PointItem {
            return PointItem(info)
        }
    }
}
