/*
 * Lets the user pay a presale deposit. Route extras supply the shop id, the presale id and an
 * optional mobile number that prefills the input. Submit runs through the command bound as the
 * layout's presenter. It validates the mobile field, posts a deposit-pay request and, on success,
 * opens "/order/pay" with the returned payment id. Any DepositPayEvent on the event bus greys out
 * and disables the submit button.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PresellDepositPayRequest
import com.talletia.zmall.api.entity.PresellDepositPayResult
import com.talletia.zmall.api.util.PresellEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.databinding.GoodsDepositPresellBindingBase
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import errors.ErrorHandler
import com.alibaba.android.arouter.launcher.ARouter
import base.BaseActivity2
import event.DepositPayEvent
import command.BindingCommand

@Route(path = "/detail/deposit-presell")
class GoodsDepositPresellActivity : BaseActivity2() {
    @Autowired
    @JvmField
    var shopId=0
    @Autowired
    @JvmField
    var presellId=0
    @Autowired
    @JvmField
    var mobile:String?=null
    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo:MemCacheInfo

    lateinit var binding:GoodsDepositPresellBindingBase

    /**
     * Wraps doSubmit in a BindingCommand so the layout can start submission through the presenter
     * set in onCreate.
     */
    inner class SubmitAction{
        private fun runSubmit(presellConfirmActivity: GoodsDepositPresellActivity) {
            presellConfirmActivity.doSubmit()
        }
        val action:BindingCommand<Unit> = BindingCommand<Unit>{runSubmit(this@GoodsDepositPresellActivity)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView<GoodsDepositPresellBindingBase>(this,
                2131492918)
        // Setting the presenter before injection works because the command reaches productApi and
        // memCacheInfo only when tapped.
        binding.setPresenter(SubmitAction())
        component().inject(this)
        // Must run before the mobile check below; otherwise mobile is still null and the input is
        // never prefilled.
        ARouter.getInstance().inject(this)
        initEvent()
        setNavTitleRes(2131821144)
        if(mobile!=null){
            binding.mobileInput.setText(mobile)

        }
    }

    private fun initEvent(){
        // The subscription is held with the activity's disposables and observed on the main
        // thread, since disableButton changes views.
        addDisposable(EventBus.getInstance().toObservable(DepositPayEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({disableButton(it)}))
    }

    /**
     * Any DepositPayEvent disables the button, and nothing in this class enables it again.
     */
    private fun disableButton(event:DepositPayEvent){
        binding.submitButton.isEnabled=false
        binding.submitButton.setBackgroundResource(2131231228)
        binding.submitButton.setTextColor(resources.getColor(R.color.gray_999999))
    }

    private fun isInputValid():Boolean{
        // Only null or zero-length text fails, so a single space passes and is sent as the mobile
        // number.
        if(binding.mobileInput.text==null||binding.mobileInput.text?.length==0){
            Toast.makeText(this, R.string.deposit_mobile_hint, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
    private fun doSubmit(){
        if(!isInputValid())return
        // The mobile is sent as typed, and the cached uid serves as the access token.
        val request=PresellDepositPayRequest(
                presell_id=presellId,
                shop_id=shopId,
                accessToken=memCacheInfo.uid,
                mobile=binding.mobileInput.text.toString()
        )
        addDisposable(productApi.presellDepositPay(request)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { dismissLoading() }
                .subscribe({result->navigateToPay(result)},{throwable->handleError(throwable)}))
    }
    private fun dismissLoading(){
        loadingDialog().dismiss()
    }
    /**
     * A null result does nothing, so the user stays on this screen.
     */
    private fun navigateToPay(result: PresellDepositPayResult?){
        if(result==null)return
        // The activity is not finished here, so it stays behind the payment screen.
        ARouter.getInstance().build("/order/pay")
                .withSerializable("payment_id",result.paymentId)
                .withSerializable("payEventType",PresellEvent.DEPOSIT_PAY)
                .withBoolean("showMyTradeBtn",false)
                .navigation()
    }
    private fun handleError(throwable: Throwable){
        ErrorHandler.processThrowable(throwable)
    }

    override fun isBackEnabled(): Boolean {
        return true
    }
}
