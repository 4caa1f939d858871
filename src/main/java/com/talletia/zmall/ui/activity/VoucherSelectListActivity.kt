package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.entity.Voucher
import com.talletia.zmall.api.entity.VoucherInfo
import javax.inject.Inject
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import app.databinding.VoucherSelectListBinding
import base.BaseActivity2
import cache.MemCacheInfo
import command.BindingAction
import command.BindingCommand
import errors.processThrowable
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/** The order's voucher at checkout: the vouchers the order can use (voucherInfo), or none; the choice is kept by the
 *  shop (promotion.voucher.use / cancel) and handed back to checkout as "selectVoucher". Twin of CouponSelectListActivity. */
@Route(path = "/voucher/select")
class VoucherSelectListActivity : BaseActivity2() {
    lateinit var binding: VoucherSelectListBinding

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired
    @JvmField
    var voucherInfo: VoucherInfo? = null

    @Autowired
    @JvmField
    var selectVoucher: Voucher? = null

    inner class VoucherSelectListViewModel {
        val items = ObservableArrayList<VoucherSelectViewModel>()
        val itemBinder = OnItemBindClass<Any>().map(VoucherSelectViewModel::class.java, BR.item, R.layout.item_voucher)
        val clickCommand = BindingCommand<Unit>(BindingAction { cancelVoucher() })
        val enabled = ObservableBoolean(selectVoucher == null)
    }

    inner class VoucherSelectViewModel(voucher: Voucher) {
        val titleText = ObservableField<String>(voucher.voucherName)
        val valueText = ObservableField<String>(String.format("￥%1$.0f", voucher.deduct_money))
        val amountText = ObservableField<String>(String.format(getString(R.string.voucher_require), voucher.limit_money))
        val expiryText = ObservableField<String>("${TimeUtils.formatDate(voucher.start_time.toLong() * 1000)} - " +
                TimeUtils.formatDate(voucher.end_time.toLong() * 1000))
        val expiryView = ObservableField<String>(String.format(getString(R.string.voucher_scope), voucher.cat_name))
        val isSelected = ObservableBoolean(voucher.voucher_code == selectVoucher?.voucher_code)
        val clickCommand = BindingCommand<Unit>(BindingAction { useVoucher(voucher) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voucher_select_list)
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.voucher_select_title)
        val model = VoucherSelectListViewModel()
        model.items.addAll(voucherInfo?.list.orEmpty().map { VoucherSelectViewModel(it) })
        binding.setVoucher(model)
    }

    private fun useVoucher(voucher: Voucher) {
        loadingDialog().show()
        addDisposable(payApi.useVoucher(voucher.voucher_code, "app", memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
                .subscribe({ finishWithVoucher(voucher) }, ::processThrowable))
    }

    private fun cancelVoucher() {
        loadingDialog().show()
        addDisposable(payApi.cancelVoucher("app", memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
                .subscribe({ finishWithVoucher(null) }, ::processThrowable))
    }

    private fun finishWithVoucher(voucher: Voucher?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("selectVoucher", voucher))
        finish()
    }
}
