package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talletia.zmall.api.entity.BrandItem
import com.talletia.zmall.api.entity.CatItem

/**
 * Tags of a FlowTagLayout: one text view a tag, showing a keyword, a brand's or a category's name.
 */
class FlowTagAdapter<T>(private val context: Context) : BaseAdapter() {
    val list = ArrayList<T>()

    override fun getCount() = list.size

    override fun getItem(position: Int): Any? = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context)
        view.text = when (val item = list[position]) {
            is BrandItem -> item.brand_name
            is CatItem -> item.cat_name
            else -> item.toString()
        }
        return view
    }
}
