package widget

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.kennyc.view.MultiStateView

/**
 * Helpers for a list's state view.
 */
object ViewUtils {

    /** Gives the state view [view] a notice (icon above text) for an empty list and for a failed load; a click on it calls [onRetry]. */
    @JvmStatic
    fun showEmpty(view: View, @DrawableRes icon: Int, text: String, onRetry: () -> Unit) {
        if (view !is MultiStateView) return
        view.setViewForState(notice(view, icon, text, onRetry), MultiStateView.ViewState.EMPTY)
        view.setViewForState(notice(view, icon, text, onRetry), MultiStateView.ViewState.ERROR)
    }

    /** Gives the state view [view] a notice (icon above text) for a failed load; a click on it calls [onRetry]. */
    @JvmStatic
    fun setRetryView(view: View, @DrawableRes icon: Int, text: String, onRetry: () -> Unit) {
        if (view !is MultiStateView) return
        view.setViewForState(notice(view, icon, text, onRetry), MultiStateView.ViewState.ERROR)
    }

    private fun notice(view: View, @DrawableRes icon: Int, text: String, onRetry: () -> Unit): TextView {
        val notice = TextView(view.context)
        notice.gravity = Gravity.CENTER
        notice.text = text
        notice.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        notice.setOnClickListener { onRetry() }
        return notice
    }

    /** [showEmpty] as the message tabs call it: the retry is handed the state view. */
    @JvmStatic
    fun initStateView(view: View, @DrawableRes icon: Int, text: String, onRetry: (View) -> Unit) =
        showEmpty(view, icon, text) { onRetry(view) }
}
