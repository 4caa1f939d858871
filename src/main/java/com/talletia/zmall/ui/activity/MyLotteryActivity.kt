/*
 * Shows the user's lottery prize records as a paged list. onCreate binds the layout to an inner
 * ViewModel, injects dependencies, and then starts the first refresh. ViewModel.loadData fetches a
 * page from ProductApi using the cached token and passes a PageResult to the list base class,
 * which turns each PrizeRecord into a PrizeItem. PrizeItem maps the record's bonusType to a type
 * label, icon and status text, and exposes observable fields to the item layout. Event-bus
 * subscriptions reload the list on RefreshEvent, or clear the cache and open login on LogoutEvent.
 */
package com.talletia.zmall.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.PrizePage
import com.talletia.zmall.api.entity.PrizeRecord
import command.BindingCommand
import app.databinding.MyLotteryBinding
import errors.ErrorHandler
import event.LogoutEvent
import event.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import javax.inject.Inject
import router.Router
import app.redirect.RxSchedulers
import viewmodel.ListViewModel

/**
 * Other screens open this activity by this router path.
 */
@Route(path = "/lottery/record")
class MyLotteryActivity : BaseActivity2() {

    lateinit var binding: MyLotteryBinding

    @Inject lateinit var productApi: ProductApi
    @Inject lateinit var memCacheInfo: MemCacheInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_lottery)
        binding.viewModel = ViewModel()
        // Injection must happen before the refresh on the last line of onCreate, because loadData
        // reads the lateinit productApi and memCacheInfo.
        component().inject(this)
        Router.getInstance().inject(this)
        setTitleRes(R.string.text_my_lucky_draw)
        initEvents()
        binding.viewModel?.refresh()
    }

    override fun isTitleBarVisible(): Boolean = true
    
    private fun initEvents() {
        // On logout, the cached session is cleared first so the login screen starts without the
        // old token.
        addDisposable(EventBus.getDefault().toObservable(LogoutEvent::class.java).subscribeOn(AndroidSchedulers.mainThread()).subscribe({
            memCacheInfo.clear()
            Router.getInstance().build("/login/login").navigation()
        }))

        // Any RefreshEvent on the bus reloads the list through the view model.
        addDisposable(EventBus.getDefault().toObservable(RefreshEvent::class.java).subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.viewModel?.refresh()
        })
    }

    /**
     * Wraps one PrizeRecord as observable fields for item_my_lottery. The fields are set once at
     * construction and are not updated afterwards.
     */
    inner class PrizeItem(info: PrizeRecord) {
        val typeName = ObservableField(typeName(info.bonusType))
        val name = ObservableField(info.bonusDesc)
        val icon = ObservableField(icon(info.bonusType))
        val statusLabel = ObservableField(storedLabel(info.bonusType))
        val remark = ObservableField(info.img)
        /**
         * True only for a custom prize that has a non-empty img value, which is also exposed as
         * remark.
         */
        val customRemark = ObservableBoolean(!TextUtils.isEmpty(info.img) && info.bonusType == "custom")
        val custom = ObservableBoolean(info.bonusType == "custom")
        /**
         * Custom prizes whose isDelivery equals 1 set this flag. Any other isDelivery value leaves
         * it false.
         */
        val customFree = ObservableBoolean(info.bonusType == "custom" && info.isDelivery == 1)
        val hasExtra = ObservableBoolean(!TextUtils.isEmpty(info.receiverName))
        val extra = ObservableField(info.receiverName)
        val subtitle = ObservableField(info.receiverPhone)
        val code = ObservableField(info.addr)
        val codeHint = ObservableField(info.bonusDesc)
        /**
         * Passes the whole record to the receiver-info screen under the extra key "prizeRecord".
         */
        val onClick = BindingCommand<Unit> {
            Router.getInstance().build("/lottery/receiverInfo").withExtra("prizeRecord", info).navigation()
        }

        /**
         * Every bonusType outside the four known ones, including custom, falls back to the last
         * label.
         */
        private fun typeName(bonusType: String): String {
            return when (bonusType) {
                "point" -> "积分"
                "voucher" -> "购物券"
                "coupon" -> "优惠券"
                "zbi" -> "兴币"
                else -> "礼物"
            }
        }

        /**
         * Unknown bonus types get the lucky icon. The voucher and coupon types share the medal
         * icon.
         */
        private fun icon(bonusType: String): Drawable {
            return when (bonusType) {
                "point" -> resources.getDrawable(R.drawable.ic_current_points)
                "voucher" -> resources.getDrawable(R.drawable.ic_medal)
                "coupon" -> resources.getDrawable(R.drawable.ic_medal)
                "zbi" -> resources.getDrawable(R.drawable.ic_available_xing)
                else -> resources.getDrawable(R.drawable.ic_lucky)
            }
        }

        /**
         * For the four known bonus types this is a stored-into-account message. Every other type
         * reuses the generic label that typeName also returns.
         */
        private fun storedLabel(bonusType: String): String {
            return when (bonusType) {
                "point" -> "已存入-我的积分"
                "voucher" -> "已存入-我的购物券"
                "coupon" -> "已存入-我的优惠券"
                "zbi" -> "已存入-我的兴币"
                else -> "礼物"
            }
        }
    }

    inner class ViewModel : ListViewModel<PrizeRecord, PrizeItem>() {
        
        /**
         * Binds each PrizeItem to the item layout through the BR.item variable.
         */
        val itemBinding: ItemBinding<PrizeItem> = ItemBinding.of(BR.item, R.layout.item_my_lottery)
        
        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getMyPrizeList(page, pageSize, memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ prizePage ->
                        if (prizePage != null && prizePage.prizes != null && prizePage.prizes.size > 0) {
                            // This is the ceiling of total divided by pageSize. For example, total
                            // 25 with pageSize 10 gives n = 2 and a remainder of 5, so totalPage
                            // is 3. Total 20 gives exactly 2.
                            val n = prizePage.total / pageSize
                            // round the page count up when a partial page remains
                            val totalPage = if (prizePage.total % pageSize > 0) n + 1 else n
                            setPageData(PageResult<PrizeRecord>(prizePage.total,
                                    pageSize, totalPage, page, prizePage.prizes), page)
                        } else {
                            // A null response or an empty prize list still reports a zero-total
                            // page, so the list can show its empty state.
                            setPageData(PageResult<PrizeRecord>(0, pageSize, 0, page, ArrayList<PrizeRecord>()), page)
                        }
                    }) { throwable ->
                        setPageData(null, page)
                        // The page is first reported as null so the list can leave its loading
                        // state, and then the error is handed to the shared handler.
                        ErrorHandler.handle(throwable)
                    })
        }

        /**
         * Called for each record in a loaded page to build its row item.
         */
        override fun createItem(inputData: PrizeRecord): PrizeItem {
            return PrizeItem(inputData)
        }
    }
}
