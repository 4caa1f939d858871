package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseViewHolder
import cache.MemCacheInfo
import com.talletia.zmall.R
import com.talletia.zmall.ZMallApplication
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.HomeLottery
import errors.ErrorHandler
import app.redirect.RxSchedulers
import javax.inject.Inject

/** Lucky wheel: the lottery's picture (promotion.lottery.get.info), opening the wheel. */
class HomeViewHolder_Lottery(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_image, group, false)) {
    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    private val image = findView(R.id.image) as ImageView

    init {
        if (useCardStyle) itemView.setBackgroundResource(R.drawable.rounded_white_background)
        setVisibleFlag(showDivider, R.id.divider)
        ZMallApplication.getInstance().getComponent().inject(this)
    }

    fun bind(lottery: HomeLottery) {
        image.setOnClickListener(linkClick("m/turntable.html?lottery_id=" + lottery.lottery_id))
        ZMallApplication.getInstance().addDisposable(productApi.getLotteryInfo(lottery.lottery_id, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ image.loadUrl(it.background_url) }, ErrorHandler::processThrowable))
    }
}
