package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.OfflineStoresBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.OfflineStoreItem
import command.BindingAction
import command.BindingCommand
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import javax.inject.Inject

/**
 * 描述： 线下门店（按地区）
 */
@Route(path = "/offline/stores")
class OfflineStoresActivity : BaseActivity2() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: OfflineStoresBinding

    /** 当前地区，空为全部 */
    var area = ""

    inner class OfflineStoreState {
        private val stores = ObservableArrayList<OfflineStoresViewModel>()

        // 1 is the binding variable id of the store item layout
        val itemBind = OnItemBindClass<Any>().map(OfflineStoresViewModel::class.java, 1, R.layout.item_offline_store)

        val items = MergeObservableList<Any>().insertList(stores)

        fun show(list: List<OfflineStoreItem>) {
            stores.clear()
            stores.addAll(list.map { OfflineStoresViewModel(it) })
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    inner class OfflineStoresViewModel(store: OfflineStoreItem) {
        val title = ObservableField(store.area)
        val name = ObservableField(store.store_name)
        val address = ObservableField(store.address)
        val hours = ObservableField("${store.opening_time}-${store.close_time}")
        val phone = ObservableField(store.mobile)
        val visible = ObservableBoolean(store.mobile.isNotEmpty())

        // 地区：只看这一地区的门店
        val titleCommand = BindingCommand<Unit>(BindingAction { loadStores(store.area) })

        // 地址：怎么去
        val firstCommand = BindingCommand<Unit>(BindingAction {
            Toast.makeText(this@OfflineStoresActivity, store.how_to_go, Toast.LENGTH_LONG).show()
        })

        // 电话
        val secondCommand = BindingCommand<Unit>(BindingAction {
            LinkRouter.openExternalLink("tel:${store.mobile}", this@OfflineStoresActivity)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_stores)
        binding.setStore(OfflineStoreState())
        component().inject(this)
        setToolbarTitle(getString(R.string.offline_stores_title))
        loadStores("")
    }

    fun loadStores(area: String) {
        this.area = area
        setToolbarTitle(if (area.isEmpty()) getString(R.string.offline_stores_title) else area)
        loading.show()
        addDisposable(informationApi.getOfflineStores(area, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loading.dismiss() }
            .subscribe({ info -> binding.store?.show(info.list) }, { ErrorHandler.processThrowable(it) }))
    }

    override fun onBackPressed() {
        if (area.isNotEmpty()) {
            loadStores("")
            return
        }
        super.onBackPressed()
    }
}
