package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.redirect.LinkRouter
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.talletia.zmall.R

/** One cell of a widget's list: image, texts and what a click does (null texts are hidden). */
class WidgetCell(
    val image: String?,
    val title: String? = null,
    val subtitle: String? = null,
    val price: String? = null,
    val onClick: (View) -> Unit = {}
)

/** Loads the image (a server path or URL) into the view with Glide. */
fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}

/** A click that opens the widget's link (short path, route URL or web page). */
fun linkClick(link: String?): (View) -> Unit = { v -> if (!link.isNullOrEmpty()) LinkRouter.openLink(link, v.context) }

fun parseColorOr(color: String?, default: Int): Int =
    try { if (color.isNullOrEmpty()) default else Color.parseColor(color) } catch (e: IllegalArgumentException) { default }

/** Cells in rows of [spanCount] (0: one horizontal row), each from home_view_item_cell. */
class WidgetCellAdapter(var cells: List<WidgetCell> = emptyList()) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent.context,
        LayoutInflater.from(parent.context).inflate(R.layout.home_view_item_cell, parent, false))

    override fun getItemCount() = cells.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val cell = cells[position]
        val image = holder.findView(R.id.image) as ImageView
        image.visibility = if (cell.image == null) View.GONE else View.VISIBLE
        if (cell.image != null) image.loadUrl(cell.image)
        setText(holder.findView(R.id.title) as TextView, cell.title)
        setText(holder.findView(R.id.subtitle) as TextView, cell.subtitle)
        setText(holder.findView(R.id.price) as TextView, cell.price)
        holder.itemView.setOnClickListener(cell.onClick)
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}

/** Base of the widgets drawn as a title and a list of cells (layout home_view_item_list). */
open class WidgetListHolder(context: Context, group: ViewGroup, useCardStyle: Boolean, showDivider: Boolean) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_list, group, false)) {
    protected val titleView = findView(R.id.title) as TextView
    protected val list = findView(R.id.list) as RecyclerView
    protected val adapter = WidgetCellAdapter()

    init {
        if (useCardStyle) itemView.setBackgroundResource(R.drawable.rounded_white_background)
        setVisibleFlag(showDivider, R.id.divider)
        list.adapter = adapter
    }

    /** Shows the title (hidden when null) and the cells, [spanCount] a row (0: one scrolling row). */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    protected fun show(title: String?, cells: List<WidgetCell>, spanCount: Int) {
        titleView.text = title
        setVisibleFlag(title != null, R.id.title)
        list.layoutManager = if (spanCount > 0) GridLayoutManager(context, spanCount)
            else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.cells = cells
        adapter.notifyDataSetChanged()
    }
}
