package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeOneAd

/** One advertising image opening its link. */
class HomeOneAdHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_image, group, false)) {
    private val image = findView(R.id.image) as ImageView

    init {
        if (useCardStyle) itemView.setBackgroundResource(R.drawable.rounded_white_background)
        setVisibleFlag(showDivider, R.id.divider)
    }

    fun bind(ad: HomeOneAd) {
        image.loadUrl(ad.pic.link)
        image.setOnClickListener(linkClick(ad.pic.linktarget))
    }

    fun recycle() {
        Glide.with(context).clear(image)
    }
}
