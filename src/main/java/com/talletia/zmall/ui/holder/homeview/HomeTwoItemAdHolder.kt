package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeTwoItemAd

/** A titled advertising image with a "more" link. */
class HomeTwoItemAdHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_two_item_ad, group, false)) {
    private val title = findView(R.id.title) as TextView
    private val more = findView(R.id.more) as TextView
    private val image = findView(R.id.image) as ImageView

    init {
        if (useCardStyle) itemView.setBackgroundResource(R.drawable.rounded_white_background)
        setVisibleFlag(showDivider, R.id.divider)
    }

    fun bind(ad: HomeTwoItemAd) {
        title.text = ad.texttag
        title.setTextColor(parseColorOr(ad.wid_title_color, title.currentTextColor))
        itemView.setBackgroundColor(parseColorOr(ad.wid_bg_color, Color.TRANSPARENT))
        more.text = ad.ext_link_name
        setVisibleFlag(!ad.ext_link_name.isNullOrEmpty(), R.id.more)
        more.setOnClickListener(linkClick(ad.ext_link_url))
        image.loadUrl(ad.ad)
        image.setOnClickListener(linkClick(ad.ad_link))
    }

    fun recycle() {
        Glide.with(context).clear(image)
    }
}
