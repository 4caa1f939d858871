package widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

// Red count badge at the top-right corner of a target view (hidden at 0).
class BadgeView(context: Context?) : TextView(context) {
    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 100f }
        setPadding(8, 0, 8, 0)
        visibility = View.GONE
    }

    fun setTargetView(target: View) {
        (parent as? ViewGroup)?.removeView(this)
        val parent = target.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeView(target)
        val frame = FrameLayout(context)
        frame.addView(target, FrameLayout.LayoutParams(params.width, params.height))
        frame.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        parent.addView(frame, index, params)
    }

    fun setBadgeCount(count: Int) {
        text = count.toString()
        visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
