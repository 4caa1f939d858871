/*
 * Glide target that stretches an ImageView to the full screen width, sets its height to keep the
 * drawable's aspect ratio, and then shows the drawable.
 */
package com.talletia.zmall.ui.fragment.home

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.talletia.zmall.ZMallApplication
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FullWidthImageTarget internal constructor(private val imageView: ImageView) : SimpleTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        val resourceWidth = resource.intrinsicWidth
        val resourceHeight = resource.intrinsicHeight

        // 获取屏幕宽度
        val screenWidth = ZMallApplication.getInstance().resources.displayMetrics.widthPixels
        // Multiplying before dividing keeps integer precision: a 750x1500 image on a 1080px screen
        // gets 1080*1500/750 = 2160px height.
        val adjustedHeight = (screenWidth * resourceHeight) / resourceWidth

        // 设置图片宽度为屏幕宽度
        val layoutParams =
            imageView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = adjustedHeight

        // Setting the params back makes the view lay out again. The cast above throws unless the
        // view's parent is a LinearLayout.
        imageView.layoutParams = layoutParams
        imageView.setImageDrawable(resource)
    }
}
