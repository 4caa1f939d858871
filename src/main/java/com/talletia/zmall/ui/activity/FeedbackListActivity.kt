/*
 * Shows a paged list of the user's feedback entries, with a command to create a new entry and a
 * tap on each row to open it. onCreate binds a new ViewModel, injects dependencies, then asks that
 * ViewModel to refresh. loadData, an override of ListViewModel, requests one page from UserApi
 * with the cached token and passes the result to setPageData. Each FeedBackItem is wrapped in a
 * FeedbackItemViewModel whose fields feed the item layout. Logout events clear the cache and open
 * login, while login-success and cart events reload the list.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.FeedBackItem
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import app.databinding.FeedbackListBinding
import event.CartEvent
import event.LoginSuccessEvent
import event.LogoutEvent
import errors.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import viewmodel.ListViewModel
import javax.inject.Inject

@Route(path = "/feedback/list")
class FeedbackListActivity : BaseActivity2() {

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: FeedbackListBinding

    override fun isTransStatusBar(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_list)
        this.binding.setViewModel(this.ViewModel())
        activityComponent().injectFeedbackList(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.main_feedback)
        this.initEvent()
        // The refresh must come after injection, because loading reads userApi and memCacheInfo,
        // which are lateinit and are only set by the injection call above.
        val viewModel = binding.viewModel
        viewModel?.refresh()
    }

    /**
     * Each subscription is registered through addDisposable. A logout clears the in-memory cache
     * before it opens the login route. Login success and cart events both trigger a full refresh.
     */
    private fun initEvent() {
        addDisposable(EventBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                memCacheInfo.clear()
                ARouter.getInstance().build("/login/login").navigation()
            })
        addDisposable(EventBus.getInstance().toObservable(LoginSuccessEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val vm = binding.viewModel
                vm?.refresh()
            })
        addDisposable(EventBus.getInstance().toObservable(CartEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val vm = binding.viewModel
                vm?.refresh()
            })
    }

    inner class ViewModel : ListViewModel<FeedBackItem, FeedbackItemViewModel>() {

        // 1 is the generated binding variable id used by the item layout
        val itemBinding: ItemBinding<FeedbackItemViewModel> = ItemBinding.of(1, R.layout.item_feedback)

        val createCommand: BindingCommand<Unit> = BindingCommand<Unit> {
            ARouter.getInstance().build("/feedback/create").navigation()
        }

        override fun createItem(e: FeedBackItem): FeedbackItemViewModel {
            return FeedbackItemViewModel(e)
        }

        override fun loadData(page: Int, items: Int) {

            // The token is read from memCacheInfo on every load, so a refresh after login uses the
            // new token.
            this@FeedbackListActivity.addDisposable(userApi.getFeedbackList(page, items, memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { feedbackPage ->
                        val list = feedbackPage?.list
                        // A null page, a null list and an empty list all produce an empty page
                        // with total 0 and 0 pages, so setPageData still gets a result for this
                        // page number.
                        if (feedbackPage != null && list != null && list.size > 0) {
                            // The page count is the total divided by the page size, rounded up.
                            // For example, a total of 25 with 10 items per page gives a count of
                            // 2, and the remainder of 5 raises it to 3.
                            val count = feedbackPage.total / items
                            val pageCount = if (feedbackPage.total % items > 0) count + 1 else count
                            setPageData(PageResult(feedbackPage.total, items, pageCount, page, list), page)
                        } else {
                            setPageData(PageResult(0, items, 0, page, ArrayList<FeedBackItem>()), page)
                        }
                    }
                ) { throwable ->
                    setPageData(null, page)
                    // On failure, setPageData still receives null for this page before the error
                    // is passed to ErrorHandler.
                    ErrorHandler.handle(throwable)
                }
            )
        }
    }

    /**
     * All values are computed once, when the object is built, so these fields do not follow later
     * changes to the FeedBackItem.
     */
    inner class FeedbackItemViewModel(info: FeedBackItem) {
        private val feedBackItem: FeedBackItem = info
        /**
         * The content is parsed as HTML, so its markup shows as styled text rather than raw tags.
         */
        val content: ObservableField<Spanned> = ObservableField<Spanned>(Html.fromHtml(info.feedback.content))
        val time: ObservableField<String> = ObservableField<String>(TimeUtils.formatTime(info.feedback.createdTime * 1000))
        val status: ObservableField<String> = ObservableField<String>(info.feedback.statusName)
        /**
         * This is true only when the status is exactly the string "active".
         */
        val active: ObservableBoolean = ObservableBoolean(info.feedback.status == "active")
        val clickCommand: BindingCommand<Unit> = BindingCommand {
            // The id is sent under "fid", the key that the FeedbackViewActivity injector reads
            // into feedbackId.
            ARouter.getInstance().build("/feedback/view").withInt("fid", feedBackItem.feedback.id).navigation()
        }
    }
}
