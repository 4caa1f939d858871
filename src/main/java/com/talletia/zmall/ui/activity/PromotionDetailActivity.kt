/*
 * Shows one promotion and its products. onCreate binds the layout, sets a PromotionViewModel as
 * the presenter, runs dependency and route injection and then requests the promotion from
 * InformationApi. On a response, the header texts and toolbar title are written straight to the
 * binding, the list title goes to the presenter, and the presenter's items are replaced with
 * PromotionItemViewModel wrappers. The merged list and the item mapping turn those wrappers into
 * rows. A loading dialog stays visible from the request until the stream terminates.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.PromotionDetailProductItem
import javax.inject.Inject
import errors.ErrorHandler
import router.Router
import cache.MemCacheInfo
import app.databinding.PromotionDetailBindingBase
import command.BindingCommand
import base.BaseActivity2
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

@Route(path = "/detail/promotion")
class PromotionDetailActivity : BaseActivity2(){
    @Autowired
    @JvmField
    var promotionId: Int = 0

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var informationApi: InformationApi

    /**
     * Only page 1, with at most 20 products, is ever requested, so no further products are loaded.
     */
    private val pageNum = 1
    private val pageSize = 20

    /**
     * Wraps one product for a row. Both prices are formatted by LinkRouter.formatPriceAuto. The
     * struck-through market price is visible only when mktPrice is above zero, so a mktPrice of 0
     * hides it.
     */
    inner class PromotionItemViewModel(item: PromotionDetailProductItem) {
        var imageUrl = ObservableField<String>(item.imageDefaultId)
            private set
        val title = ObservableField<String>(item.title)
        val subText = ObservableField<String>(LinkRouter.formatPriceAuto(item.price))
        val deleteLineText = ObservableField<String>(LinkRouter.formatPriceAuto(item.mktPrice))
        val deleteLineVisible = ObservableBoolean(item.mktPrice > 0)

        val itemClickCommand = BindingCommand<Unit> {
        }
    }

    inner class PromotionViewModel {
        val items = ObservableArrayList<PromotionItemViewModel>()
        // 1 is the binding variable id of the item layout
        var itemTypeMapping: OnItemBindClass<Any> = OnItemBindClass<Any>()
            .map(PromotionItemViewModel::class.java, 1, R.layout.item_promotion_detail_product)
            private set
        /**
         * items is added to the merged list, so any change to items shows up in the adapter.
         */
        var adapter: MergeObservableList<Any> = MergeObservableList<Any>().insertList(items)
            private set
        var title: ObservableField<String> = ObservableField<String>()
            private set
    }
    lateinit var binding:PromotionDetailBindingBase

    private fun loadPromotionDetail() {
        loadingDialog().show()
        val activity=this
        // The request carries promotionId, the fixed page values and the cached token, and its
        // disposable is registered through addDisposable.
        addDisposable(informationApi.getPromotionDetail(promotionId,pageNum,pageSize,memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                activity.loadingDialog().dismiss()
            }
            .subscribe({
                // A null result changes nothing on screen.
                it?.let {promotion ->
                    activity.setToolbarTitle(promotion.info.title)
                    activity.binding.titleView.setText(promotion.info.title)
                    activity.binding.subtitleView.setText(promotion.info.subtitle)
                    // The date line is built from four parts in order: the tips string, the
                    // formatted start date, the delimiter and the formatted end date.
                    activity.binding.priceView.setText(activity.resources.getString(R.string.time_period_with_tips)
                        +activity.formatDate(promotion.info.startTime)
                        +activity.resources.getString(R.string.time_delimiter)
                        +activity.formatDate(promotion.info.endTime))
                    binding.presenter?.title?.set(promotion.info.listTitle)
                    // When there is no list title, the header background is set to light gray.
                    if (promotion.info.listTitle==null){
                        binding.headerView.setBackgroundColor(getResources().getColor(R.color.light_gray))
                    }
                    // A null list leaves the current items in place. Otherwise the items are
                    // cleared and filled with the new list.
                    promotion.list?.let { list ->
                        binding.presenter?.items?.clear()
                        binding.presenter?.items?.addAll(list.map {
                                item -> PromotionItemViewModel(item)
                        })
                    }
                }
            }, ErrorHandler::processThrowable))
    }

    // Formats a timestamp in seconds as yyyy.MM.dd, or "" on failure.
    private fun formatDate(timestamp:Long):String{
        return try {
            val calendar= java.util.Calendar.getInstance()
            // The timestamp is in seconds, so it is multiplied by 1000. For example, 1500 becomes
            // 1500000 ms.
            calendar.timeInMillis=timestamp*1000
            // The formatter uses the device's default locale and time zone, so one timestamp can
            // show as a different day on different devices.
            val dateFormat= java.text.SimpleDateFormat("yyyy.MM.dd")
            dateFormat.format(calendar.time)
        }catch (exception:Exception){
            // Any exception is printed and swallowed, and that date then appears as an empty
            // string in the date line.
            exception.printStackTrace()
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding:ViewDataBinding=DataBindingUtil.setContentView(this,R.layout.activity_promotion_detail)
        binding=dataBinding as PromotionDetailBindingBase
        // The presenter must be set before loadPromotionDetail runs, because the response handler
        // writes to binding.presenter.
        binding.setPresenter(PromotionViewModel())
        // Injection must come before loadPromotionDetail, because the request reads
        // informationApi, memCacheInfo and promotionId.
        this.component().inject(this)
        Router.getInstance().inject(this)
        loadPromotionDetail()
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

}
