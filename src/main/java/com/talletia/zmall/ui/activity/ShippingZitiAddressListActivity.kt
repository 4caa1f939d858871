/*
 * Shows the pickup addresses for one area and returns the one the user taps. onCreate binds a list
 * view model and injects the API, the cache and the launch extras zitiAddrId and area_id. It then
 * fetches the list using the stored token. Each fetched address becomes a ZitiAddressItem. The
 * item's selected flag marks the caller's current address, and its command finishes the screen
 * with that address as the result.
 */
package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.ZitiAddress
import command.BindingCommand
import app.databinding.ShippingZitiAddressBinding
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import base.BaseActivity2
import javax.inject.Inject
import kotlin.jvm.JvmField

@Route(path = "/zitiaddress/list")
class ShippingZitiAddressListActivity : BaseActivity2() {

    /**
     * items feeds a merged list that the RecyclerView binds, with each ZitiAddressItem drawn from
     * item_ziti_address, so changes to items show in the list.
     */
    inner class ZitiAddressListViewModel {
        val items = ObservableArrayList<ZitiAddressItem>()
        var itemBinding = OnItemBindClass<Any>()
                .map(ZitiAddressItem::class.java, 1, R.layout.item_ziti_address)
        var bindingRecyclerView = MergeObservableList<Any>().insertList(items)

    }
    inner class ZitiAddressItem(info: ZitiAddress) {
        val name = ObservableField(info.name)
        /**
         * Area and street are joined with no separator: area "A" and addr "B" give "AB".
         */
        val addressDetail = ObservableField("${info.area}" + "${info.addr}")
        /**
         * Compared against the injected zitiAddrId: with zitiAddrId 5 and addresses 3 and 5, only
         * the second is flagged. Items are built after injection, so the id is already set.
         */
        private val selected = ObservableBoolean(info.id == zitiAddrId)
        val isSelected: ObservableBoolean
            get() = selected

        val selectAction = BindingCommand<Unit>({
            finishWithAddress(info)
        })
    }

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: ShippingZitiAddressBinding

    @Autowired
    @JvmField
    var zitiAddrId: Int = 0

    @Autowired
    lateinit var area_id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shiping_ziti_address_list)

        binding.viewModel = ZitiAddressListViewModel()

        // area_id must be injected before loadZitiAddressList passes it to the API, because
        // reading an unset lateinit property throws.
        injector().inject(this)
        ARouter.getInstance().inject(this)

        setTitleRes(R.string.ziti_address_list)

        loadZitiAddressList()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    private fun loadZitiAddressList() {
        // The loading indicator is hidden in doOnTerminate, so it goes away on both success and
        // error.
        loading.showLoading()
        addDisposable(productApi.getZitiAddressList(area_id, memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loading.hideLoading() }
                .subscribe(
                        {
                            val info = it?.list
                            // A non-null list, even an empty one, replaces the items and hides the
                            // empty view. Only a null list shows the empty view, and it leaves any
                            // earlier items in place.
                            if (info != null) {
                                binding.viewModel?.items?.clear()
                                binding.viewModel?.items?.addAll(info.map { ZitiAddressItem(it) })
                                binding.emptyView.visibility = View.GONE
                            } else {
                                binding.emptyView.visibility = View.VISIBLE
                            }
                        },
                        { ErrorHandler.processThrowable(it) }
                ))
    }

    /**
     * Only the address is returned, under the key zitiAddress that the shipping screen reads in
     * onActivityResult.
     */
    private fun finishWithAddress(info: ZitiAddress) {
        val intent = Intent()
        intent.putExtra("zitiAddress", info)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
