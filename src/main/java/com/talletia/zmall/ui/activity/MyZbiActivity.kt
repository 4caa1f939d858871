package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.MyZbiBinding
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.ZbiInfo
import errors.ErrorHandler
import event.LogoutEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import router.Router
import viewmodel.ListViewModel
import javax.inject.Inject

/** 我的Z币: the balance and, page by page, the log of Z-coins obtained and spent. */
@Route(path = "/zbi/record")
class MyZbiActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    lateinit var binding: MyZbiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_zbi)
        binding.viewModel = ViewModel()
        component.inject(this)
        setToolbarTitle(R.string.my_zbi_title)
        addDisposable(EventBus.getDefault().toObservable(LogoutEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    memCacheInfo.clear()
                    Router.getInstance().build("/login/login").navigation()
                })
        binding.viewModel?.refresh()
    }

    inner class ItemModel(info: ZbiInfo) {
        val title = ObservableField<String>(info.behavior)
        val content = ObservableField<String>(info.remark)
        val hint = ObservableField<String>(TimeUtils.formatTime(info.modifiedTime * 1000))
        val textColor = ObservableInt(resources.getColor(if ("obtain" == info.behaviorType) R.color.point_obtain else R.color.point_spent))
        val subtitle = ObservableField<String>((if ("obtain" == info.behaviorType) "+" else "-") + info.zbi)
    }

    inner class ViewModel : ListViewModel<ZbiInfo, ItemModel>() {

        val itemBinding: ItemBinding<ItemModel> = ItemBinding.of(BR.item, R.layout.item_my_zbi)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getZbiList(page, pageSize, memCacheInfo.getToken())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        val total = it.pagers.total
                        updatePage(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, it.list), page)
                        binding.balanceText.text = it.zbiTotal
                    }, {
                        updatePage(null, page)
                        ErrorHandler.handle(it)
                    }))
        }

        override fun createItem(t: ZbiInfo): ItemModel = ItemModel(t)
    }
}
