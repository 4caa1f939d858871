package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.SettingHelpCenterBinding2
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.SettingArticleItem
import command.BindingCommand
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import router.Router
import viewmodel.ListViewModel
import javax.inject.Inject

/** "/setting/helpcenter": the help articles (the shop's help node), paged; an article opens "/setting/itemview". */
@Route(path = "/setting/helpcenter")
class SettingHelpCenterActivity : BaseActivity2() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: SettingHelpCenterBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_help_center)
        binding.setViewModel(ViewModel())
        component().inject(this)
        setToolbarTitle(intent.getStringExtra("title") ?: getString(R.string.mall_help_center))
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<SettingArticleItem, ItemViewModel>() {
        // 1 is the row layout's binding variable (SettingHelpCenterBindingImpl.setVariable)
        val itemBinding: ItemBinding<ItemViewModel> = ItemBinding.of(1, R.layout.item_setting_help_center)

        override fun createItem(t: SettingArticleItem) = ItemViewModel(t)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(informationApi.getSettingArticleList(HELP_NODE_ID, page, pageSize, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    val total = info.pagers.total
                    setPageData(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, info.articleList), page)
                }) { throwable ->
                    setPageData(null, page)
                    ErrorHandler.handle(throwable)
                })
        }
    }

    inner class ItemViewModel(item: SettingArticleItem) {
        val title = ObservableField(item.title)
        val contentClick = BindingCommand<Unit> {
            Router.instance().build("/setting/itemview")
                .withString("title", item.title)
                .withInt("article_id", item.article_id)
                .navigation()
        }
    }

    companion object {
        /** The shop's content node that holds the help articles. */
        const val HELP_NODE_ID = 40
    }
}
