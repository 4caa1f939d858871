package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.entity.Invoice
import javax.inject.Inject
import app.redirect.RxSchedulers
import app.databinding.InvoiceSelectBinding
import base.BaseActivity2
import cache.MemCacheInfo
import command.BindingAction
import command.BindingCommand
import errors.processThrowable
import org.json.JSONObject

/** The order's invoice at checkout: none, or a normal invoice made out to the buyer or to a company (name and taxpayer
 *  number), checked by the shop (cart.check.invoice) and handed back to checkout as "selectInvoice". */
@Route(path = "/invoice/select")
class InvoiceSelectActivity : BaseActivity2() {
    lateinit var binding: InvoiceSelectBinding

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var payApi: PayApi

    @Autowired
    @JvmField
    var selectInvoice: Invoice? = null

    /** checkedA: made out to a company; checkedB: a normal invoice is wanted. */
    inner class InvoiceSelectViewModel {
        val checkedA = ObservableBoolean(false)
        val checkedB = ObservableBoolean(false)
        val submitCommand = BindingCommand<Unit>(BindingAction { submit() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_select)
        activityComponent().inject(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.invoice_select_title)
        val model = InvoiceSelectViewModel()
        binding.setViewModel(model)
        binding.radioTwo.setOnCheckedChangeListener { _, checked -> model.checkedB.set(checked) }
        binding.radioFour.setOnCheckedChangeListener { _, checked -> model.checkedA.set(checked) }
        val invoice = selectInvoice
        if (invoice != null && "normal" == invoice.invoiceType) {
            binding.radioTwo.isChecked = true
            if ("individual" != invoice.invoiceTitle) {
                binding.radioFour.isChecked = true
                binding.inputField.setText(invoice.invoiceTitle)
                binding.noteField.setText(invoice.registrationNumber)
            } else {
                binding.radioThree.isChecked = true
            }
        } else {
            binding.radioOne.isChecked = true
            binding.radioThree.isChecked = true
        }
    }

    private fun submit() {
        val model = binding.viewModel ?: return
        if (!model.checkedB.get()) {
            finishWithInvoice(Invoice(0, "notuse", "", "", ""))
            return
        }
        val title = if (model.checkedA.get()) binding.inputField.text.toString().trim() else "individual"
        val number = if (model.checkedA.get()) binding.noteField.text.toString().trim() else ""
        val invoice = Invoice(1, "normal", title, getString(R.string.invoice_content_goods), number)
        val content = JSONObject().put("title", title).put("content", invoice.invoiceContent)
        if (model.checkedA.get()) content.put("registration_number", number)
        loadingDialog().show()
        addDisposable(payApi.checkInvoice(invoice.invoiceType, content.toString(), memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
                .subscribe({ finishWithInvoice(invoice) }, ::processThrowable))
    }

    private fun finishWithInvoice(invoice: Invoice) {
        setResult(Activity.RESULT_OK, Intent().putExtra("selectInvoice", invoice))
        finish()
    }
}
