/*
 * Collects return-shipping details for an after-sales order and submits them. onCreate binds the
 * layout, injects router arguments and dependencies, fills the receiver, contact and address views
 * from the routed config, and starts loading the logistics company list. The picker works only
 * after that list has loaded, and choosing a name sets selectedCorp. Submitting first requires a
 * selected company and a tracking number, then sends the form, posts an AftersaleEvent and closes
 * the screen on success.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AftersalesConf
import com.talletia.zmall.api.entity.LogisticsCompany
import com.talletia.zmall.api.entity.LogisticsCompanyList
import command.BindingCommand
import app.databinding.AftersaleReturnBinding
import errors.ErrorHandler
import event.AftersaleEvent
import io.reactivex.functions.Action
import picker.PickerDialog
import app.redirect.RxSchedulers
import javax.inject.Inject
import kotlin.jvm.JvmField

@Route(path = "/aftersale/return")
class AftersaleReturnActivity : BaseActivity2() {

    lateinit var binding: AftersaleReturnBinding

    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var informationApi: InformationApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired
    @JvmField
    var config: AftersalesConf? = null
    /**
     * Filled by the ARouter injection in onCreate and read only when submitting.
     */
    @Autowired
    lateinit var aftersales_bn: String

    /**
     * Stays uninitialized until the company list loads, so every read checks isInitialized first.
     */
    lateinit var mLogisticsCorpList: LogisticsCompanyList
    var selectedCorp: LogisticsCompany? = null

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<AftersaleReturnBinding>(
                this, R.layout.activity_aftersale_return)
        binding.viewModel = ActionHandler()
        // Injection has to run before fillConfigViews reads config and before any submit reads
        // aftersales_bn.
        ARouter.getInstance().inject(this)
        getActivityComponent().inject(this)
        setToolbarTitle(R.string.aftersale_return)

        fillConfigViews()
        loadLogisticsCompanies()
    }

    inner class ActionHandler {

        val pickerAction = BindingCommand<Unit>({ showLogisticsDialog() })

        val submitAction = BindingCommand<Unit>({ doSubmit() })

    }

    private fun doSubmit() {
        if (validateForm()) {
            val input = binding.inputEdit.text.toString()
            val remark = binding.tipView.text.toString()
            val contact = binding.titleView.text.toString()
            // The remark and contact values are whatever is in tipView and titleView at that
            // moment, which start out as the config's contact and address text. The !! cannot fail
            // here because validateForm has just rejected a null selectedCorp.
            val disposable = productApi
                    .sendLogistics(selectedCorp!!.corpName, input, remark, contact, selectedCorp!!.corpCode, aftersales_bn, memCacheInfo.getToken())
                    .compose(RxSchedulers.applySchedulers<Any?>())
                    .doOnTerminate(Action { getLoadingDialog().dismiss() })
                    .subscribe(
                            {
                                // The event is posted before finish, so listeners are told about
                                // the submission as this screen closes.
                                EventBus.getInstance().post(AftersaleEvent())
                                finish()
                            },
                            { ErrorHandler.processThrowable(it) })
            addDisposable(disposable)
        }
    }

    /**
     * Checks run in order and the first failure returns, so the user sees only one toast per
     * attempt.
     */
    private fun validateForm(): Boolean {
        if (selectedCorp == null) {
            Toast.makeText(this, R.string.err_hint_aftersales_return_no_selection_logistics, Toast.LENGTH_LONG).show()
            return false
        }

        if (binding.inputEdit.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.err_hint_aftersales_return_no_input_logistics_no, Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    private fun loadLogisticsCompanies() {
        // doOnTerminate dismisses this dialog on both success and error.
        getLoadingDialog().show()
        val disposable = productApi.getLogisticsCompanyList()
                .compose(RxSchedulers.applySchedulers<LogisticsCompanyList>())
                .doOnTerminate(Action { getLoadingDialog().dismiss() })
                .subscribe(
                        { logisticsCompanyList ->
                            if (logisticsCompanyList != null) {
                                mLogisticsCorpList = logisticsCompanyList
                            }
                        },
                        { ErrorHandler.processThrowable(it) })
        addDisposable(disposable)
    }

    private fun fillConfigViews() {
        // Without a config the three views keep their layout defaults.
        if (config != null) {
            binding.hintView.text = config?.aftersalesReceiver
            binding.tipView.text = config?.aftersalesContact
            binding.titleView.text = config?.aftersalesAddress
        }
    }

    /**
     * Does nothing while loading, after a failed load, or when the list is empty.
     */
    private fun showLogisticsDialog() {
        // The list is only set once loading has succeeded
        if (::mLogisticsCorpList.isInitialized && mLogisticsCorpList.list.isNotEmpty()) {
            val logisticsCorpNames = mLogisticsCorpList.list.map { it.corpName }
                    .toList()
            PickerDialog(this, logisticsCorpNames).apply {
                setOnPickListener(object : PickerDialog.OnPickListener {
                    override fun onPick(which: Int, content: String?) {
                        // Shows the picked name; the company itself is found by name below.
                        binding.reasonView.text = content
                        // The index `which` is ignored and the company is matched by corpName, so
                        // the first match wins. For example, with a list of [A, B], picking "B"
                        // sets selectedCorp to B.
                        for (corp in mLogisticsCorpList.list) {
                            if (content == corp.corpName) {
                                selectedCorp = corp
                                break
                            }
                        }
                    }

                })
            }.show()
        }
    }


}
