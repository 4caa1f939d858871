package com.talletia.zmall.api.entity

import base.MultiItemAdapter

/** A picture or video of a product's banner: type 1 video (with its poster image), 2 picture. */
data class GoodsBannerItem(val videoUrl: String, val type: Int, val imageUrl: String) : MultiItemAdapter.MultiItem {
    override fun getItemType(): Int = type
}
