package widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Helpers for a list's state view.
 */
object ViewUtils {

    /** Puts an empty/error notice (icon above text) into [view]; a click on it calls [onRetry]. */
    @JvmStatic
    fun showEmpty(view: View, @DrawableRes icon: Int, text: String, onRetry: () -> Unit) {
        if (view !is ViewGroup) return
        val notice = TextView(view.context)
        notice.gravity = Gravity.CENTER
        notice.text = text
        notice.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        notice.setOnClickListener { onRetry() }
        view.addView(notice)
    }
}
