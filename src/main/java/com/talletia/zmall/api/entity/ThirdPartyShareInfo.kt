/*
 * Holds what a third-party share shows: price, title, description, poster and h5href, plus two
 * sharing-kind flags.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * Only h5href is mutable.
 */
data class ThirdPartyShareInfo(
    val price: String,
    val title: String,
    val desc: String,
    val poster: String,
    var h5href: String,

    //bbs帖子分享参数
    val isBbsShare: Boolean,
    //任务分享参数
    val isTaskShare: Boolean
) : Serializable {
}
