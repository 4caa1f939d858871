package y5

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import com.talletia.zmall.api.entity.TradeInBannerList
import com.talletia.zmall.ui.holder.homeview.WidgetCell
import com.talletia.zmall.ui.holder.homeview.WidgetListHolder
import com.talletia.zmall.ui.holder.homeview.linkClick

/** Trade-in slider: banner images in sort order, each opening its link. */
class TradeInBannerHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    init {
        PagerSnapHelper().attachToRecyclerView(list)
    }

    fun bind(banners: TradeInBannerList) {
        show(null, banners.banners.sortedBy { it.order_sort }.map { WidgetCell(it.image, onClick = linkClick(it.linktarget)) }, 0)
    }
}
