/*
 * Glide target that sizes an ImageView to one of two equal columns, scales its height by the
 * drawable's aspect ratio, and then shows the drawable.
 */
package com.talletia.zmall.ui.fragment.home

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talletia.zmall.ZMallApplication
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import display.DisplayUtil

class TwoColumnImageTarget internal constructor(private val imageView: ImageView) : SimpleTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        val resourceWidth = resource.intrinsicWidth
        val resourceHeight = resource.intrinsicHeight

        // 获取屏幕宽度
        val screenWidth = ZMallApplication.getInstance().resources.displayMetrics.widthPixels
        // 24dp is taken off the screen width before halving. If that comes to 72px on a 1080px
        // screen, each column is (1080-72)/2 = 504px.
        val adjustedWidth = (screenWidth - DisplayUtil.dpToPx(ZMallApplication.getInstance(), 24f)) / 2
        // An 800x600 image in a 504px column gets 504*600/800 = 378px height.
        val adjustedHeight = (adjustedWidth * resourceHeight) / resourceWidth

        // 设置图片宽度为两列布局中的单列宽度
        val layoutParams =
            imageView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = adjustedWidth
        layoutParams.height = adjustedHeight
        // The cast needs a RelativeLayout parent. Assigning the params back makes the view lay out
        // again.
        imageView.layoutParams = layoutParams
        imageView.setImageDrawable(resource)
    }
}
