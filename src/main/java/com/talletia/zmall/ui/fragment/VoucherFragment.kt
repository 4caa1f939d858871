package com.talletia.zmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.FragmentVoucherBinding
import app.redirect.RxSchedulers
import base.BaseFragment
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser as UserSession
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.VoucherMine
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import viewmodel.ListViewModel
import javax.inject.Inject

/** One tab of my vouchers: the vouchers whose state is the "modelType" argument, sent as is_valid (1 usable, 0 used, 2 expired). */
class VoucherFragment : BaseFragment() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    var modelType: Int = 1
        private set

    lateinit var binding: FragmentVoucherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
        modelType = arguments?.getInt("modelType", 1) ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher, container, false)
        binding.viewModel = ViewModel()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel?.refresh()
    }

    inner class ViewModel : ListViewModel<VoucherMine, VoucherItemViewModel>() {

        val itemBinding: ItemBinding<VoucherItemViewModel> = ItemBinding.of(BR.item, R.layout.item_voucher_mine)

        override fun createItem(t: VoucherMine): VoucherItemViewModel = VoucherItemViewModel(t)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getVoucherList(page, pageSize, modelType, memCacheInfo.token)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        val total = it.pagers.total
                        showPage(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, it.list), page)
                    }, {
                        showPage(null, page)
                        ErrorHandler.handle(it)
                    }))
        }
    }

    inner class VoucherItemViewModel(info: VoucherMine) {
        val name = ObservableField<String>(info.voucherName)
        val price = ObservableField<String>(String.format("￥%1$.0f", info.deductMoney))
        val count = ObservableField<String>(String.format(getString(R.string.coupon_threshold), info.limitMoney))
    }
}
