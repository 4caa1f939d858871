package y5

import android.content.Context
import android.view.ViewGroup
import com.talletia.zmall.api.entity.TradeInProductList
import com.talletia.zmall.ui.holder.homeview.WidgetCell
import com.talletia.zmall.ui.holder.homeview.WidgetListHolder
import com.talletia.zmall.ui.holder.homeview.linkClick

/** Trade-in products two a row: image, title and price; a click opens the trade-in page. */
class TradeInProductHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    WidgetListHolder(context, group, useCardStyle, showDivider) {

    fun bind(products: TradeInProductList) {
        show(null, products.products.map { WidgetCell(it.image, it.title, null, it.price, linkClick("m/aihuishou.html")) }, 2)
    }
}
