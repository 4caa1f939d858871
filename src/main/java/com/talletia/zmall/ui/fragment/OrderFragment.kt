package com.talletia.zmall.ui.fragment

import androidx.fragment.app.Fragment
import cache.MemCacheInfo
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import javax.inject.Inject

// Order list tab of /order/record (MyOrderActivity). So far only the order statuses and the "mode" values
// that callers send; the list itself belongs to the orders part.
class OrderFragment : Fragment() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    companion object {
        const val STATUS_WAIT_PAY = "WAIT_BUYER_PAY"
        const val STATUS_WAIT_SEND = "WAIT_SELLER_SEND_GOODS"
        const val STATUS_WAIT_CONFIRM = "WAIT_BUYER_CONFIRM_GOODS"
        const val STATUS_FINISHED = "TRADE_FINISHED"

        @JvmStatic fun modeWaitPay() = STATUS_WAIT_PAY
        @JvmStatic fun modeWaitSend() = STATUS_WAIT_SEND
        @JvmStatic fun modeWaitReceive() = STATUS_WAIT_CONFIRM
        @JvmStatic fun modeWaitEvaluate() = "WAIT_RATE"
    }
}
