package adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talletia.zmall.api.entity.PromotionTabItem
import com.talletia.zmall.ui.activity.PromotionPageActivity

/**
 * The tab bar of a promotion page: one text cell a tab in the page's text colour; a tap opens the tab's link through the
 * listener and shows that tab in the selected colour.
 */
class TabAdapter(
    private val context: Context,
    private val items: List<PromotionTabItem>?,
    private val textColor: String?,
    private val selectedTextColor: String?,
    private val listener: PromotionPageActivity.LinkClickListener
) : RecyclerView.Adapter<TabAdapter.TabHolder>() {
    private var selected = -1

    class TabHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabHolder(TextView(context))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = items!![position]
        holder.text.text = item.name
        val color = if (position == selected) selectedTextColor else textColor
        if (!TextUtils.isEmpty(color)) holder.text.setTextColor(Color.parseColor(color))
        holder.text.setOnClickListener {
            selected = holder.adapterPosition
            notifyDataSetChanged()
            listener.onLinkClick(item.link ?: "")
        }
    }
}
