/*
 * Shows a paged list of platform messages. The fragment injects its API and cache, inflates the
 * layout with an inner ViewModel, gives the state view a retry handler and starts the first
 * refresh. The ViewModel's loadData fetches one page using the cached token, wraps it in a
 * PageResult and sends it through deliverPage to setPageResult. createItem turns each entity into
 * a MessagePlatformItem whose observable fields feed the item layout. On click, an item checks its
 * link id and validity, then routes by message type.
 */
package com.talletia.zmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseFragment
import cache.MemCacheInfo
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.MessagePlatform
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import errors.ErrorHandler
import app.databinding.MessagePlatformBinding3
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import viewmodel.ListViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import widget.ViewUtils

class MessagePlatformFragment : BaseFragment() {
    @Inject
    lateinit var infoApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onActivityCreated calls refresh, because loadData
        // reads the lateinit infoApi and memCacheInfo and would throw if they were still unset.
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_message_platform,
            container,
            false
        )

        // ViewModel is an inner class so that loadData can reach the fragment's injected API and
        // token cache.
        binding.viewModel = ViewModel()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(ViewUtils) {
            // The retry callback refreshes the same view model, so a failed load can be repeated
            // from the state view.
            this.initStateView(
                binding.stateView,
                R.drawable.ic_no_orders,
                "请稍后重试"
            ) { onRetryClick(it) }
        }

        // This runs after onCreateView, so binding and its view model already exist when the first
        // load starts.
        binding.viewModel?.refresh()
    }

    private fun onRetryClick(view: View) {
        binding.viewModel?.refresh()
    }

    lateinit var binding: MessagePlatformBinding3

    inner class ViewModel : ListViewModel<MessagePlatform, MessagePlatformItem>() {
        override fun deliverPage(pageResult: PageResult<MessagePlatform>?, pageNo: Int) {
            setPageResult(pageResult, pageNo)
        }

        override fun loadData(pageNo: Int, pageSize: Int) {
            val disposable: Disposable =
                infoApi.getMessagePlatformList(pageNo, pageSize, memCacheInfo.token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                        Consumer {
                            if (it != null) {
                                // A full page means another page may follow
                                val totalPage: Int =
                                    if (it.size == pageSize) pageNo + 1 else pageNo
                                // With pageSize 20 at pageNo 3, a response of 20 items gives
                                // totalPage 4 and one of 7 items gives 3. The total count is left
                                // at 0.
                                val pageResult: PageResult<MessagePlatform> = PageResult(
                                    0,
                                    pageSize,
                                    totalPage,
                                    pageNo,
                                    it
                                )
                                deliverPage(pageResult, pageNo)
                            } else {
                                // A null response is delivered as an empty page with totalPage 0,
                                // not as an error.
                                val pageResult: PageResult<MessagePlatform> = PageResult(
                                    0,
                                    pageSize, 0,
                                    pageNo,
                                    ArrayList()
                                )
                                deliverPage(pageResult, pageNo)
                            }
                        },
                        Consumer {
                            // On failure a null page is delivered for this pageNo first, and then
                            // the throwable goes to the shared ErrorHandler.
                            deliverPage(null, pageNo)
                            ErrorHandler.processThrowable(it)
                        }
                    )

            // The this@ qualifier registers the subscription with the enclosing fragment, not with
            // the view model.
            this@MessagePlatformFragment.addDisposable(disposable)
        }

        override fun createItem(t: MessagePlatform): MessagePlatformItem {
            return MessagePlatformItem(t)
        }

        /**
         * Each MessagePlatformItem is bound to the item layout's item variable.
         */
        val itemBinding =
            ItemBinding.of<MessagePlatformItem>(BR.item, R.layout.item_message_platform)
    }

    inner class MessagePlatformItem(messagePlatform: MessagePlatform) {
        val title = ObservableField<String>(messagePlatform.messageTitle)
        val subtitle = ObservableField<String>(messagePlatform.messagePic)
        var visibility = ObservableInt(View.GONE)
            private set
        val content = ObservableField<String>(messagePlatform.messageText)
        val time = ObservableField<String>(TimeUtils.formatTime(messagePlatform.sendTime * 1000))
        /**
         * An item counts as read only when valid is exactly 1.
         */
        val read = ObservableBoolean(messagePlatform.valid == 1)

        val clickCommand = BindingCommand<Unit> {
            val urlId = messagePlatform.urlId
            // An item without a link id does nothing on click, whatever its type or validity.
            if (urlId.isNullOrEmpty()) {
                return@BindingCommand
            }

            // Only a valid of exactly 0 stops here with a short toast. Any other value goes on to
            // navigation.
            if (messagePlatform.valid == 0) {
                val toastError = this.run {
                    Toast.makeText(
                        activity,
                        getString(R.string.message_platform_expired),
                        Toast.LENGTH_SHORT
                    )
                }
                toastError.show()
                return@BindingCommand
            }

            // "normal" and any unlisted type open nothing. "promotion" passes urlId unchanged as
            // tmpl. "article" and "product" parse urlId as an Int and pass it as article_id or
            // item_id.
            when (messagePlatform.type) {
                "normal" -> {
                }
                "promotion" -> apply {
                    ARouter.getInstance()
                        .build("/promotion/view")
                        .withString("tmpl", urlId)
                        .navigation()
                }
                "article" -> apply {
                    ARouter.getInstance()
                        .build("/news/view")
                        .withInt("article_id", Integer.parseInt(urlId))
                        .navigation()
                }
                "product" -> apply {
                    ARouter.getInstance()
                        .build("/goods/details")
                        .withInt("item_id", Integer.parseInt(urlId))
                        .navigation()
                }
            }
        }
    }
}
