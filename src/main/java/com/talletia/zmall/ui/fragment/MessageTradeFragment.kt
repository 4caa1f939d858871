/*
 * Shows a paged list of trade-related messages. The fragment injects its API and cache in
 * onCreate, binds an inner ViewModel in onCreateView, and starts the first refresh once the state
 * view has its retry handler. loadData fetches a page using the cached token and turns it into a
 * PageResult for setPageResult. createItem wraps each entity in a TradeMessageItem, which picks an
 * icon and a click route from its type string.
 */
package com.talletia.zmall.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseFragment
import cache.MemCacheInfo
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.MessageTrade
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import errors.ErrorHandler
import app.databinding.MessageTradeBinding3
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import viewmodel.ListViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import widget.ViewUtils

class MessageTradeFragment : BaseFragment() {
    @Inject
    lateinit var infoApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onActivityCreated triggers refresh, since loadData uses the
        // lateinit infoApi and memCacheInfo.
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_message_trade,
            container,
            false
        )

        // The inner ViewModel needs the fragment instance to reach the injected API and the token
        // cache.
        binding.viewModel = ViewModel()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(ViewUtils) {
            // Retrying from the state view simply refreshes the bound view model again.
            this.initStateView(
                binding.stateView,
                R.drawable.ic_no_orders,
                "请稍后重试"
            ) { onRetryClick(it) }
        }

        binding.viewModel?.refresh()
    }

    private fun onRetryClick(view: View) {
        binding.viewModel?.refresh()
    }

    lateinit var binding: MessageTradeBinding3

    inner class ViewModel : ListViewModel<MessageTrade, TradeMessageItem>() {
        override fun deliverPage(pageResult: PageResult<MessageTrade>?, pageNo: Int) {
            setPageResult(pageResult, pageNo)
        }

        override fun loadData(pageNo: Int, pageSize: Int) {
            val disposable: Disposable =
                infoApi.getMessageTradeList(pageNo, pageSize, memCacheInfo.token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                        Consumer {
                            if (it != null) {
                                // A full page means another page may follow
                                val totalPage: Int =
                                    if (it.size == pageSize) pageNo + 1 else pageNo
                                // With pageSize 10 at pageNo 1, 10 returned items give totalPage
                                // 2, so another page may be requested. 4 items give totalPage 1.
                                val pageResult: PageResult<MessageTrade> = PageResult(
                                    0,
                                    pageSize,
                                    totalPage,
                                    pageNo,
                                    it
                                )
                                deliverPage(pageResult, pageNo)
                            } else {
                                // A null list becomes an empty page with totalPage 0, so the view
                                // model still receives a result.
                                val pageResult: PageResult<MessageTrade> = PageResult(
                                    0,
                                    pageSize, 0,
                                    pageNo,
                                    ArrayList()
                                )
                                deliverPage(pageResult, pageNo)
                            }
                        },
                        Consumer {
                            // The failed page is delivered as null before the error is passed to
                            // ErrorHandler.
                            deliverPage(null, pageNo)
                            ErrorHandler.processThrowable(it)
                        }
                    )

            // The subscription is registered on the enclosing fragment through the this@
            // qualifier.
            this@MessageTradeFragment.addDisposable(disposable)
        }

        override fun createItem(t: MessageTrade): TradeMessageItem {
            return TradeMessageItem(t)
        }

        /**
         * Binds each TradeMessageItem to the item variable of the trade item layout.
         */
        val itemBinding =
            ItemBinding.of<TradeMessageItem>(BR.item, R.layout.item_message_trade)
    }

    inner class TradeMessageItem(tradeMessage: MessageTrade) {
        val title = ObservableField<String>(tradeMessage.messageTitle)
        val subtitle = ObservableField<String>(tradeMessage.messageText)
        val extra = ObservableField<String>(tradeMessage.tradePic)
        private val visibility = ObservableBoolean(!TextUtils.isEmpty(tradeMessage.tradePic))
        /**
         * The icon is chosen once, at construction. Any type other than "points" or "zbi" yields
         * 0, which is not a valid resource id.
         */
        val iconRes = ObservableInt(iconResFor(tradeMessage.type))
        val time = ObservableField<String>(TimeUtils.formatTime(tradeMessage.sendTime * 1000))

        private fun iconResFor(type: String): Int {
            return when (type) {
                "points" -> R.drawable.point_task_rule
                "zbi" -> R.drawable.ic_more_event
                else -> 0
            }
        }

        val clickCommand = BindingCommand<Unit> {
            // "points" and "zbi" open their record screens without needing urlId. "trade" and
            // "afterSale" need a non-empty urlId, which they pass as tid or oid. Any other type
            // does nothing.
            when (tradeMessage.type) {
                "points" -> ARouter.getInstance()
                    .build("/point/record")
                    .navigation()
                "zbi" -> ARouter.getInstance()
                    .build("/zbi/record")
                    .navigation()
                "trade" -> {
                    if (TextUtils.isEmpty(tradeMessage.urlId)) {
                        return@BindingCommand
                    }

                    ARouter.getInstance()
                        .build("/order/details")
                        .withString("tid", tradeMessage.urlId)
                        .navigation()
                }
                "afterSale" -> {
                    if (TextUtils.isEmpty(tradeMessage.urlId)) {
                        return@BindingCommand
                    }

                    ARouter.getInstance()
                        .build("/aftersale/detail")
                        .withString("oid", tradeMessage.urlId)
                        .navigation()
                }
            }
        }
    }
}
