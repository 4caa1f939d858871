package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.PayBinding2
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import base.BaseActivity
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.entity.PayInfo
import com.talletia.zmall.api.entity.PayType
import com.talletia.zmall.api.util.PresellEvent
import command.BindingCommand
import errors.ErrorHandler
import event.DepositPayEvent
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import router.Router
import javax.inject.Inject

/**
 * 收银台: the payment's amount and the pay types that payment.pay.paycenter lists for it. Paying sends payment.pay.do
 * with the chosen type and hands the order string it answers to Alipay's PayTask (Huabei instalments too); once paid,
 * the pay result (/order/paysuccess) opens. Extras: payment_id, payEventType (a presell deposit or balance),
 * showMyTradeBtn (handed on), from.
 */
@Route(path = "/order/pay")
class PayActivity : BaseActivity() {

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var payApi: PayApi

    lateinit var binding: PayBinding2

    private var paymentId = ""
    private var payEventType: PresellEvent? = null
    private var showMyTradeBtn = true
    private var payInfo: PayInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay)
        binding.setModel(PayViewModel())
        setToolbarTitle(R.string.pay_title)
        paymentId = intent.getSerializableExtra("payment_id") as? String ?: ""
        payEventType = intent.getSerializableExtra("payEventType") as? PresellEvent
        showMyTradeBtn = intent.getBooleanExtra("showMyTradeBtn", true)
        loadPayInfo()
    }

    private fun loadPayInfo() {
        addDisposable(payApi.getPayInfo("app", paymentId, memCacheInfo.accessToken)
            .compose(RxSchedulers.ioToMain())
            .subscribe({ info ->
                payInfo = info
                binding.totalText.text = LinkRouter.formatPriceDecimal(info.payment.amount)
                val items = info.list.map { PayItem(it) }
                (items.firstOrNull { it.type.def_payment == 1 } ?: items.firstOrNull())?.selected?.set(true)
                binding.model?.items?.apply { clear(); addAll(items) }
            }, { ErrorHandler.handle(it) }))
    }

    private fun pay() {
        val model = binding.model ?: return
        val type = model.items.firstOrNull { it.selected.get() }?.type
        if (type == null || model.loading.get()) {
            if (type == null) Toast.makeText(this, R.string.pay_select_type, Toast.LENGTH_SHORT).show()
            return
        }
        model.loading.set(true)
        addDisposable(payApi.doPay(paymentId, type.app_id, "2", 0, memCacheInfo.accessToken, "app", type.hb_fq_num)
            .flatMap { params -> Observable.fromCallable { PayTask(this).payV2(params["orderInfo"] ?: "", true) } }
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { model.loading.set(false) }
            .subscribe({ result ->
                if (result["resultStatus"] == "9000") {
                    if (payEventType == PresellEvent.DEPOSIT_PAY) EventBus.getInstance().post(DepositPayEvent())
                    Router.instance().build("/order/paysuccess").withString("payment_id", paymentId)
                        .withBoolean("showMyTradeBtn", showMyTradeBtn).navigate()
                    finish()
                } else {
                    Toast.makeText(this, R.string.pay_not_paid, Toast.LENGTH_SHORT).show()
                }
            }, { ErrorHandler.handle(it) }))
    }

    inner class PayViewModel {
        val loading = ObservableBoolean()
        val items = ObservableArrayList<PayItem>()
        val payList: MergeObservableList<Any> = MergeObservableList<Any>().insertList(items)
        val typeMapper: OnItemBindClass<Any> = OnItemBindClass<Any>().map(PayItem::class.java, 1, R.layout.item_pay_type)
        val refreshCommand = BindingCommand<Unit>({ pay() })
    }

    /** One pay type: its logo and name, and for Huabei the instalments it offers. */
    inner class PayItem(val type: PayType) {
        val iconUrl = ObservableField(type.app_logo)
        val label = ObservableField(type.app_display_name)
        val title = ObservableField<Spanned>(Html.fromHtml(type.app_des ?: ""))
        val visible = ObservableBoolean(!type.app_des.isNullOrEmpty())
        val selected = ObservableBoolean()
        val clickCommand = BindingCommand<Unit>({
            binding.model?.items?.forEach { it.selected.set(it === this) }
        })
    }
}
