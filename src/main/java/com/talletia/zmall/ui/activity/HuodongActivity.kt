/*
 * Shows one flash-sale activity: a header with a countdown and two selectable activity slots,
 * above a paged list of that activity's products. The activity id arrives through router
 * injection, and getAllHuodongList fills the two header slots. ViewModel.loadData pages products
 * through ListViewModel, updates the header name and ended state, and restarts the Countdown.
 * Countdown writes zero-padded hours, minutes and seconds into the shared HeaderView every second.
 * A new intent re-injects the id and repeats both loads.
 */
package com.talletia.zmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.ActivityProductItem
import com.talletia.zmall.api.entity.HomeActivity
import com.talletia.zmall.api.entity.HuodongInfo
import com.talletia.zmall.api.entity.HuodongList
import com.talletia.zmall.api.entity.PageResult
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.LinkRouter
import app.redirect.applySchedulers
import cache.MemCacheInfo
import errors.processThrowable
import router.Router
import app.databinding.HuodongBinding2
import app.databinding.HuodongBinding
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding
import base.BaseActivity2
import viewmodel.ListViewModel

@Route(path = "/huodong/detail")
class HuodongActivity : BaseActivity2() {
    lateinit var binding: HuodongBinding2
    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Read from the "activity_id" intent extra by Router.inject; stays 0 when the extra is absent.
     */
    @Autowired
    @JvmField
    var activityId: Int = 0
    /**
     * Only one timer runs at a time; startCountdown cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var headerView: HeaderView
    /**
     * Set by getAllHuodongList and read later by the HeaderView click commands.
     */
    private var currentActivity: HomeActivity? = null
    private var nextActivity: HomeActivity? = null

    /**
     * The withDefault value only applies through getValue; the lookups below use get, so an
     * unknown status gives null.
     */
    private val statusMap = hashMapOf<String, String>(
        "end" to "已结束",
        "active" to "抢购中",
        "comming" to "即将开启").withDefault { "" }

    /**
     * Loads every activity, locates the selected one, and fills both header slots; loading is
     * hidden on success or error.
     */
    private fun getAllHuodongList() {
        addDisposable(
            productApi.getHuodongList(memCacheInfo.getHuodongParam())
                .compose(applySchedulers())
                .doOnTerminate { loadingView().hide() }
                .subscribe(Consumer<HuodongList?> { detail ->
                    if (detail?.list != null) {
                        // Pick the selected activity and its neighbour for the two header slots
                        for (item in detail.list) {
                            // Example with ids [5,7,9]: selecting 9 gives current=9, next=7;
                            // selecting 5 gives next=5, current=9.
                            if (item.activityId == activityId) {
                                // The selected item is the last one, so its neighbour is the
                                // second-to-last, if there is one.
                                if (detail.list.indexOf(item) == detail.list.size - 1) {
                                    currentActivity = item
                                    if (detail.list.size > 1) {
                                        nextActivity = detail.list[detail.list.size - 2];
                                    }
                                } else {
                                    nextActivity = item
                                    currentActivity = detail.list[detail.list.size - 1]
                                }
                                break
                            }
                        }

                        // The header's "current" slot shows nextActivity and its "next" slot shows
                        // currentActivity.
                        headerView.hasNextActivity.set(nextActivity != null)
                        headerView.currentTitle.set(nextActivity?.activityName)
                        headerView.currentStatus.set(nextActivity?.status?.let { statusMap.get(it) })
                        headerView.nextIsSelected.set(nextActivity?.let { activityId == it.activityId } == true)

                        headerView.nextTitle.set(currentActivity?.activityName)
                        headerView.nextStatus.set(currentActivity?.status?.let { statusMap.get(it) })
                        headerView.currentIsSelected.set(currentActivity?.let { activityId == it.activityId } == true)
                    }

                }, Consumer { processThrowable(it) })
        )
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Router injection must run before the two loads so that activityId is set when they read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<HuodongBinding2>(this, R.layout.activity_huo_dong)
        binding.viewModel = ViewModel()
        // Dependency injection runs after the ViewModel is created; loadData only reads productApi
        // when refresh runs below.
        injector().inject(this)
        Router.getInstance().inject(this)

        this.setTitleRes(R.string.tuangou)

        // The header is added to the list view before the first refresh, so it sits above the
        // product rows.
        val header = DataBindingUtil.inflate<HuodongBinding>(this.layoutInflater, R.layout.item_huodong_header, null, false)
        headerView = HeaderView()
        header.viewModel = headerView
        binding.listView.addHeaderView(header.root)

        getAllHuodongList()
        binding.viewModel?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Replaces the stored intent so that the router injection reads the new activity_id, then
     * reloads the header slots and the first page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        Router.getInstance().inject(this)
        getAllHuodongList()
        binding.viewModel?.refresh()
    }

    inner class ProductItem(info: ActivityProductItem) {
        val productName = ObservableField<String>(info.title)
        val productDesc = ObservableField<String>(info.subTitle)
        val productTag = ObservableField<String>(info.itemDefaultImage)

        val originalPrice = ObservableField<String>(LinkRouter.formatPriceAuto(info.price))
        val salePrice = ObservableField<String>(LinkRouter.formatPriceAuto(info.activityPrice))

        /**
         * Mirrors isEnd, which loadData sets on every item of the page before passing it on.
         */
        val selected = ObservableField<Boolean>(info.isEnd)

        val clickAction = BindingCommand<Unit>({
            Router.getInstance().build("/goods/details").withInt("item_id", info.itemId).navigation()
        })

    }

    /**
     * ListViewModel calls loadData for each page and createItem to wrap each entity for the row
     * layout.
     */
    inner class ViewModel : ListViewModel<ActivityProductItem, ProductItem>() {
        val itemBinding = ItemBinding.of<ProductItem>(1, com.talletia.zmall.R.layout.item_huodong)

        /**
         * An empty or null response still calls showPage, with a zero-total page; an error passes
         * null.
         */
        override fun loadData(currPage: Int, pageSize: Int) {
            addDisposable(
                    productApi.getHuodongDetails(activityId, currPage, pageSize)
                            .compose(applySchedulers())
                            .subscribe(Consumer<HuodongInfo?> {
                                val huodongInfo = it?.info
                                val list = it?.list
                                if (it != null && list != null && !list.isEmpty()) {
                                    // endTime is in seconds and is scaled to milliseconds; for
                                    // example, an end 3,600 s after now gives a 3,600,000 ms
                                    // countdown.
                                    val timeLength = huodongInfo!!.endTime * 1000 - System.currentTimeMillis()
                                    startCountdown(timeLength)
                                    headerView.activityName.set(huodongInfo!!.activityName)

                                    // A missing status counts as ended, as does "end".
                                    var ended = huodongInfo!!.status == "end" || huodongInfo!!.status == null
                                    headerView.sessionHint.set(if (ended) "本场已结束" else "距离本场结束")
                                    headerView.ended.set(ended)

                                    // Page count is rounded up: total 45 with pageSize 20 gives
                                    // 45/20=2, plus 1 for the remainder 5, so 3.
                                    val page = PageResult(it.pagers.total, pageSize, it.pagers.total / pageSize + if (it.pagers.total % pageSize > 0) 1 else 0 , currPage, list)
                                    // The flag is written before showPage, so items built from
                                    // this list carry the session's ended state.
                                    list.map { (it as ActivityProductItem).isEnd = ended }
                                    showPage(page, currPage)
                                } else {
                                    val page = PageResult(0, pageSize, 0, currPage, emptyList<ActivityProductItem>())
                                    showPage(page, currPage)
                                }
                            }, Consumer {
                                showPage(null, currPage)
                                processThrowable(it)
                    })
            )
        }

        override fun createItem(e: ActivityProductItem): ProductItem {
            return ProductItem(e)
        }

    }

    /**
     * Nested rather than inner, so it holds the activity explicitly and updates its headerView
     * once a second.
     */
    class Countdown constructor(millisInFuture: Long, val activity: HuodongActivity) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Example with 3,725,000 ms: 1 hour, remainder 125,000 ms, so 2 minutes and 5
                // seconds, displayed as "01","02","05".
                val hours = millisUntilFinished / (60 * 60 * 1000)
                val timeLength = millisUntilFinished - hours * (60 * 60 * 1000)

                val minutes = timeLength / (60 * 1000)
                val seconds = (timeLength - minutes * (60 * 1000) )/ 1000

                activity.headerView.hoursText.set(if (hours > 9) "${hours}" else "0${hours}")
                activity.headerView.minutesText.set(if (minutes > 9) "${minutes}" else "0${minutes}")
                activity.headerView.secondsText.set(if (seconds > 9) "${seconds}" else "0${seconds}")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {

        }

    }

    /**
     * Called on every loaded page, so each refresh or next page restarts the countdown from the
     * newest endTime.
     */
    private fun startCountdown(timeLength: Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = Countdown(timeLength, this)
        countDownTimer?.start()
    }

    /**
     * Observable state shared by the header layout, getAllHuodongList, loadData and Countdown.
     */
    inner class HeaderView {
        val activityName = ObservableField<String>()
        val currentTitle = ObservableField<String>()
        val currentStatus = ObservableField<String>()

        val nextTitle = ObservableField<String>()
        val nextStatus = ObservableField<String>()

        val hoursText = ObservableField<String>()
        val minutesText = ObservableField<String>()
        val secondsText = ObservableField<String>()
        val sessionHint = ObservableField<String>()
        val ended = ObservableBoolean()

        val hasNextActivity = ObservableBoolean()
        val nextIsSelected = ObservableBoolean()
        val currentIsSelected = ObservableBoolean()

        /**
         * Opens the activity shown in the "current" slot, unless it is already the one displayed.
         */
        val currentClick = BindingCommand<Unit> ({
            if (nextActivity != null && nextActivity!!.activityId != activityId) {
                Router.getInstance().build("/huodong/detail").withInt("activity_id", nextActivity!!.activityId).navigation()
            }
        })

        /**
         * Opens the activity shown in the "next" slot under the same rule.
         */
        val nextClick = BindingCommand<Unit> ({
            if (currentActivity != null && currentActivity!!.activityId != activityId) {
                Router.getInstance().build("/huodong/detail").withInt("activity_id", currentActivity!!.activityId).navigation()
            }
        })
    }
}
