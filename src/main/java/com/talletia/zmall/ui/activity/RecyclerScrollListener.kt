/*
 * Scroll listener that releases every Jzvd video player as soon as the list starts settling after
 * a fling; other scroll events get the default handling.
 */
package com.talletia.zmall.ui.activity

import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd

class RecyclerScrollListener internal constructor() : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newS: Int) {
        if (newS == RecyclerView.SCROLL_STATE_SETTLING) {
            Jzvd.releaseAllVideos()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
