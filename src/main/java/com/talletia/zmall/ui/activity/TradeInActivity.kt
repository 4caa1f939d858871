package com.talletia.zmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TradeInBinding
import app.redirect.RxSchedulers
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.TradeInInfo
import com.talletia.zmall.ui.holder.homeview.WidgetCell
import com.talletia.zmall.ui.holder.homeview.WidgetCellAdapter
import com.talletia.zmall.ui.holder.homeview.linkClick
import errors.ErrorHandler
import javax.inject.Inject

/**
 * "/trade/in" (省心换机, m/aihuishou.html): the trade-in page - its banners, description and the devices Aihuishou
 * appraises; a device opens its Aihuishou page, "my trade-in" the trade-in orders.
 */
@Route(path = "/trade/in")
class TradeInActivity : BaseActivity() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: TradeInBinding
    private val adapter = WidgetCellAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_in)
        val handler = TradeInHandler()
        binding.setViewModel(handler)
        component().inject(this)
        setToolbarTitle(R.string.trade_in_title)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        binding.textTradeIn.setOnClickListener { handler.myTradeIn() }
        binding.recyclerDevices.adapter = adapter
        addDisposable(informationApi.getTradeIn(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ show(it, handler) }, ErrorHandler::handle))
    }

    /** Banners across the page, then the devices two a row. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    private fun show(info: TradeInInfo, handler: TradeInHandler) {
        findViewById<TextView>(R.id.trade_in_description).text = info.description
        val banners = info.banners.sortedBy { it.order_sort }.map { WidgetCell(it.image, onClick = linkClick(it.linktarget)) }
        val layout = GridLayoutManager(this, 2)
        layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (position < banners.size) 2 else 1
        }
        binding.recyclerDevices.layoutManager = layout
        adapter.cells = banners + info.products.map { p -> WidgetCell(p.image, p.title, null, p.price) { handler.appraise(p.product_id) } }
        adapter.notifyDataSetChanged()
    }

    inner class TradeInHandler {
        /** The user's trade-in orders; a visitor signs in first. */
        fun myTradeIn() {
            ARouter.getInstance().build(if (memCacheInfo.isLogin) "/recycle/mine" else "/login/login").navigation()
        }

        /** The device's Aihuishou page, whose address the shop gives for this user. */
        fun appraise(productId: Int) {
            loading.show()
            addDisposable(informationApi.getAiHuiShouPageUrl(productId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loading.hide() }
                .subscribe({
                    startActivity(Intent(this@TradeInActivity, AihuishouActivity::class.java).putExtra("url", it["url"]))
                }, ErrorHandler::handle))
        }
    }
}
