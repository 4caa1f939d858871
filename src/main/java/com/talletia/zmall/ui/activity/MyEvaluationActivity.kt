package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.MyEvaluationBinding
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AppraiseItem
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import router.Router
import viewmodel.ListViewModel
import javax.inject.Inject

/**
 * "/evaluation/mine": the user's reviews, paged: the product, the review's text, pictures and date, and its appended
 * review; a review not yet appended opens "/evaluation/append", the product block its product page.
 */
@Route(path = "/evaluation/mine")
class MyEvaluationActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MyEvaluationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_evaluation)
        binding.setViewModel(ViewModel())
        component().inject(this)
        setToolbarTitle(R.string.about_us)
    }

    // a review appended meanwhile shows in its row: the list is loaded again on each return
    override fun onResume() {
        super.onResume()
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<AppraiseItem, EvaluationViewModel>() {
        // 1 is the row layout's binding variable (MyEvaluationBinding4.setVariable)
        val itemBinding: ItemBinding<EvaluationViewModel> = ItemBinding.of(1, R.layout.item_my_evaluation)

        override fun createItem(t: AppraiseItem) = EvaluationViewModel(t)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getMyAppraise(page, pageSize, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    val total = info.pagers.total
                    setPageData(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, info.list), page)
                }) { throwable ->
                    setPageData(null, page)
                    ErrorHandler.handle(throwable)
                })
        }
    }

    /** A review's row, its fields named as MyEvaluationBinding4 reads them. */
    inner class EvaluationViewModel(info: AppraiseItem) {
        private val appended = info.is_append == 1 && info.append != null
        val name = ObservableField(info.item_pic)
        val badge = ObservableField(info.item_title)
        val tip = ObservableField("¥" + info.item_price)
        val header = ObservableField(info.spec_nature_info)
        val price = ObservableField(info.content)
        val isEnabled = ObservableBoolean(!info.content.isNullOrEmpty())
        val footer = ObservableField(TimeUtils.formatDateTime(info.created_time * 1000))
        val itemsBinding = ObservableArrayList<Any>().apply { addAll(pictures(info.rate_pic)) }
        val itemsCommand = OnItemBind<Any> { binding, _, _ -> binding.set(1, R.layout.item_evaluation_rate_pic) }
        // the append link stands out while the review can still be appended
        val isLoading = ObservableBoolean(!appended)
        val titleClickCommand = BindingCommand<Unit> {
            if (!appended) {
                Router.instance().build("/evaluation/append").withString("oid", info.oid).withInt("rate_id", info.rate_id).navigation()
            }
        }
        val footerClickCommand = BindingCommand<Unit> {
            Router.instance().build("/goods/details").withInt("item_id", info.item_id).navigation()
        }
        val isVisible = ObservableBoolean(appended)
        val title = ObservableField(if (appended) info.append.append_content else "")
        val listBinding = ObservableArrayList<Any>().apply { if (appended) addAll(pictures(info.append.append_rate_pic)) }
        val listCommand = OnItemBind<Any> { binding, _, _ -> binding.set(1, R.layout.item_evaluation_append_rate_pic) }
        val subtitle = ObservableField(if (appended) TimeUtils.formatDateTime(info.append.created_time * 1000) else "")
    }

    private fun pictures(urls: ArrayList<String>?): List<MyEvaluationViewModel> {
        val list = ArrayList(urls ?: emptyList<String>())
        return list.mapIndexed { index, url -> MyEvaluationViewModel(url, index, list) }
    }

    /** A review's picture (EvaluationBinding, MyEvaluationBinding5): its url and place; a tap shows the pictures. */
    inner class MyEvaluationViewModel(url: String, index: Int, all: ArrayList<String>) {
        val name = ObservableField(url)
        val score = ObservableInt(index)
        val clickCommand = BindingCommand<Unit> { ScreenShootActivity.show(this@MyEvaluationActivity, index, all) }
    }
}
