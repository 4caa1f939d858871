/*
 * Drives the screen shown after a payment: it shows the paid amount and, when a scratch card
 * promotion applies, lets the user scratch for a prize. onCreate binds the layout, injects
 * dependencies and route fields, and then starts two requests only if a payment id arrived. Those
 * requests set the amount and the scratch card id. Tapping scratch fetches the prize, which stores
 * a result id, a prize text and a toast flag. Opening the card then issues the prize using those
 * stored fields, so the fetch has to finish first.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.PayResultInfo
import com.talletia.zmall.api.entity.ScratchCardPrizeInfo
import com.talletia.zmall.api.entity.TrailingMarketingInfo
import com.talletia.zmall.ui.wight.ScratchCardView
import command.BindingCommand
import app.databinding.PaySuccessBinding
import image.ImageLoader
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.jvm.JvmField
import network.ApiParams
import errors.ErrorHandler
import router.Router
import app.redirect.RxSchedulers

@Route(path = "/order/paysuccess")
class PaySuccessActivity : BaseActivity() {
    @JvmField
    @Autowired
    var paymentId = ""

    @JvmField
    @Autowired
    var showMyTradeBtn = true
    lateinit var binding: PaySuccessBinding

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Stays -1 until loadTrailingMarketing sets it, and it is sent as-is to both the prize fetch
     * and the prize issue.
     */
    private var scratchCardId = -1

    /**
     * A positive value comes from the prize fetch. It is -1 before any fetch or when the fetch
     * returns 0, and -1 makes the issue request add scratchcount=1.
     */
    private var scratchCardResultId = -1

    /**
     * Set false when a fetched prize has a null or empty prizeType and never set back to true. The
     * issue response checks it together with the status.
     */
    private var toastEnabled = true

    /**
     * Built by fetchScratchCardPrize and reused as the success toast text after the prize is
     * issued.
     */
    private var prizeText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paysuccess)
        binding.viewModel = PaySuccessViewState()
        // The three lateinit API and cache fields are only usable after this call, and every
        // loader below reads them.
        appComponent.inject(this)

        // Inject intent params from arguments.
        Router.getInstance().inject(this)
        initTitle(R.string.title_pay_success)
        // showMyTradeBtn comes from the route extras, defaulting to true, so the share button is
        // visible unless a caller passes false.
        if (showMyTradeBtn) binding.shareButton.visibility = View.VISIBLE else binding.shareButton.visibility = View.GONE
        binding.scratchCard.setOnOpenPrizeWinningListener(object :
            ScratchCardView.OpenPrizeWinningListener {
            // Issuing reads scratchCardResultId and prizeText, which only fetchScratchCardPrize
            // fills.
            override fun onOpen() {
                issueScratchCardPrize()
            }

            override fun onClose() {

            }

        })
        println("--Paysuccess--payment_id == $paymentId")
        // paymentId is only filled by Router.inject above, so these calls must stay after it. With
        // no id, neither the amount nor the reward layout is loaded.
        if (paymentId.isNotEmpty()) {
            loadPaymentResult()
            loadTrailingMarketing()
        }
    }

    /**
     * Inner so its commands can call finish() and the activity's loaders directly.
     */
    inner class PaySuccessViewState {
        val amountText = ObservableField("")

        val orderRecordCommand: BindingCommand<Unit> = BindingCommand<Unit> { goOrderRecord() }

        val homeCommand: BindingCommand<Unit> = BindingCommand<Unit> { goHome() }

        val prizeTitle = ObservableField("")

        val marketingText = ObservableField<String>()

        val scratchCommand: BindingCommand<Unit> = BindingCommand<Unit> { openScratchCard() }

        val closeCommand: BindingCommand<Unit> = BindingCommand<Unit> { }

        private fun openScratchCard() {
            fetchScratchCardPrize()
        }

        private fun goHome() {
            Router.getInstance().build("/main/main").navigation()
            // Finishing after navigating removes this screen from the back stack.
            finish()
        }

        private fun goOrderRecord() {
            Router.getInstance().build("/order/record").withString("mode", "").navigation()
            finish()
        }
    }

    private fun loadPaymentResult() {
        addDisposable(payApi.getPaymentResult(paymentId, memCacheInfo.accessToken)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer<PayResultInfo?> { result ->
                if (result != null) {
                    // Two decimals in the default locale, e.g. an amount of 12.5 becomes "12.50".
                    binding.viewModel?.amountText?.set(String.format("%1\$.2f", result.payment.amount))
                }
            }, Consumer<Throwable> { ErrorHandler.processThrowable(it) }))
    }

    private fun fetchScratchCardPrize() {
        // Uses scratchCardId as loaded by loadTrailingMarketing, or -1 if that has not returned
        // yet.
        addDisposable(informationApi.getScratchCardPrize(scratchCardId, memCacheInfo.accessToken, paymentId, 0L)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loading.dismiss() }
            .subscribe(Consumer<ScratchCardPrizeInfo> { result ->
                if (result.success && result.prizeInfo != null) {
                    binding.resultLayout.visibility = View.GONE
                    // For example, resultId 7 stores 7 and resultId 0 stores -1. A negative value
                    // leaves the previous id unchanged.
                    if (result.prizeInfo.resultId > 0) {
                        scratchCardResultId = result.prizeInfo.resultId
                    } else if (result.prizeInfo.resultId == 0) {
                        scratchCardResultId = -1
                    }
                    if (result.prizeInfo.prizeType.isNullOrEmpty()) {
                        toastEnabled = false
                    }
                    // Only the exact value "none" drops the won-prize prefix. A null prizeType
                    // also gets it, e.g. type "coupon" with name "A" gives the prefix string
                    // followed by "A".
                    prizeText = if(result.prizeInfo.prizeType != "none") getString(R.string.msg_scratch_card_won_prize) + result.prizeInfo.name else result.prizeInfo.name
                    binding.viewModel?.prizeTitle?.set(prizeText)
                    if (!TextUtils.isEmpty(result.prizeInfo.imageUrl)) {
                        ImageLoader.with(this@PaySuccessActivity)
                            .load(result.prizeInfo.imageUrl)
                            .into(binding.prizeImage)
                    } else {
                        // Resource id 0 clears any image left from an earlier fetch.
                        binding.prizeImage.setImageResource(0)
                    }
                } else {
                    Toast.makeText(hostActivity, result.msg, Toast.LENGTH_SHORT).show()
                }
            }, Consumer<Throwable> { ErrorHandler.processThrowable(it) }))
    }

    private fun loadTrailingMarketing() {
        addDisposable(payApi.getTrailingMarketing(memCacheInfo.accessToken)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer<TrailingMarketingInfo?> { result ->
                if (result != null && result.marketingSetting != null && result.scratchcard != null) {
                    binding.rewardLayout.visibility = View.VISIBLE
                    scratchCardId = result.marketingSetting.scratchcardId
                    binding.viewModel?.marketingText?.set(result.scratchcard.scratchcardDesc)
                }
            }, Consumer<Throwable> { ErrorHandler.processThrowable(it) }))
    }

    private fun issueScratchCardPrize() {
        val params = ApiParams.create()
        params["method"] = "promotion.scratchcard.prize.issue2"
        params["accessToken"] = memCacheInfo.accessToken
        params["scratchcard_id"] = scratchCardId.toString()
        params["scratchcard_result_id"] = scratchCardResultId.toString()
        // -1 means the fetch gave no positive result id, so a scratch count of 1 is sent instead.
        if (scratchCardResultId == -1) {
            params["scratchcount"] = "1"
        }
        if (paymentId.isNotEmpty()) {
            params["rel_paymentid"] = paymentId
        }
        addDisposable(informationApi.issueScratchCardPrize(params)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { }
            .subscribe(Consumer<CommonResult> { result ->
                if (result.status == "success" && toastEnabled) {
                    if (scratchCardResultId > 0) {
                        Toast.makeText(this, prizeText, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.msg_scratch_card_issue_prize_failed), Toast.LENGTH_SHORT).show()
                }
            }, Consumer<Throwable> { ErrorHandler.processThrowable(it) }))
    }

    /**
     * Back goes to the order record list with an empty mode rather than the previous screen.
     */
    override fun onBackAction() {
        Router.getInstance().build("/order/record").withString("mode", "").navigation()
        finish()
    }

    override fun shouldHandleBack(): Boolean {
        return true
    }
}
