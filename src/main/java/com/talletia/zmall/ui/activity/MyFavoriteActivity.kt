package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.MyFavoriteBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.FavoriteItem
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import router.Router
import viewmodel.ListViewModel
import javax.inject.Inject

/** "/favorite/record": the products the user keeps as favourites, paged; a row opens its product page. */
@Route(path = "/favorite/record")
class MyFavoriteActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MyFavoriteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_favorite)
        binding.setViewModel(ViewModel())
        component().inject(this)
        setToolbarTitle(R.string.text_collect_center)
    }

    // a product page may have removed a favourite: the list is loaded again on each return
    override fun onResume() {
        super.onResume()
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<FavoriteItem, FavoriteItemViewModel>() {
        // 1 is the item layout's binding variable (FavoriteItemBinding.setVariable)
        val itemBinding: ItemBinding<FavoriteItemViewModel> = ItemBinding.of(1, R.layout.item_favorite)

        override fun createItem(t: FavoriteItem) = FavoriteItemViewModel(t)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getMyFavorite(page, pageSize, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    val total = info.pagers.total
                    val pages = (total + pageSize - 1) / pageSize
                    setPageData(PageResult(total, pageSize, pages, page, info.list), page)
                }) { throwable ->
                    setPageData(null, page)
                    ErrorHandler.handle(throwable)
                })
        }
    }

    inner class FavoriteItemViewModel(info: FavoriteItem) {
        val name = ObservableField(info.goods_name)
        val subtitle = ObservableField(info.image_default_id)
        val description = ObservableField("¥" + info.goods_price)
        val clickCommand = BindingCommand<Unit> {
            Router.instance().build("/goods/details").withInt("item_id", info.item_id).navigation()
        }
    }
}
