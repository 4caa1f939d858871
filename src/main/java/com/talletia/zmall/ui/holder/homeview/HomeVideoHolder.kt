package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseViewHolder
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeVideo

/** A video with its cover, played in place. */
class HomeVideoHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_video, group, false)) {
    private val player = findView(R.id.video) as JzvdStd

    init {
        if (useCardStyle) itemView.setBackgroundResource(R.drawable.rounded_white_background)
        setVisibleFlag(showDivider, R.id.divider)
    }

    fun bind(video: HomeVideo) {
        player.setUp(video.video.link, "")
        player.posterImageView.loadUrl(video.video.img)
    }

    fun recycle() {
        if (Jzvd.CURRENT_JZVD === player) Jzvd.releaseAllVideos()
    }
}
