/*
 * Shows a task section: an optional colored title, a divider and a list of tasks rendered by
 * TaskListAdapter. bind passes the tasks to the adapter, then applies the header text and the
 * colors from the data, each color string parsed with Color.parseColor.
 */
package com.talletia.zmall.ui.holder.homeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeTaskList
import com.talletia.zmall.ui.adapter.TaskListAdapter

class ProductSectionHolder (
    mContext: Context,
    group: ViewGroup,
    showPadding: Boolean,
    showProductBorder: Boolean
): BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_view_item_task_section, group, false)) {

    private val productList: RecyclerView
    private val titleView: TextView

    private val adapter: TaskListAdapter = TaskListAdapter(mContext)
    private val divider: LinearLayout

    init {
        val root = getView(R.id.root) as CardView
        val padding = mContext.resources.getDimensionPixelSize(R.dimen.activity_text_horizontal_margin)

        productList = getView(R.id.productList) as RecyclerView
        titleView = getView(R.id.title) as TextView
        divider = getView(R.id.divider) as LinearLayout

        // The divider is always made visible; bind sets its color.
        setVisibleFlag(true, R.id.divider)
        productList.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(info: HomeTaskList) {
        // The task list is handed over and fully refreshed on each bind.
        adapter.setTasks(info.tasks)
        adapter.notifyDataSetChanged()

        // A null or empty header hides the title, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(info.header)) {
            titleView.text = info.header
            if (!TextUtils.isEmpty(info.widHeaderColor)) {
                titleView.setTextColor(Color.parseColor(info.widHeaderColor))
            }
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // Without a divider color the divider is reset to transparent, so a reused holder does not
        // keep the previous section's color.
        if (!TextUtils.isEmpty(info.widBgColor)) {
            divider.setBackgroundColor(Color.parseColor(info.widBgColor))
        } else {
            divider.setBackgroundColor(0)
        }

        // The list background changes only when a color is given.
        if (!TextUtils.isEmpty(info.listBgColor)) {
            productList.setBackgroundColor(Color.parseColor(info.listBgColor))
        }
    }

}
