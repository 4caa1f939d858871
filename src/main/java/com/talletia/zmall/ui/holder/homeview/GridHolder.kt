/*
 * Lays out home-page image coupons as a vertical list of rows, each holding one to three images.
 * GridHolder.bind groups the flat picture list into rows by each item's display type and hands
 * them to GridAdapter. GridAdapter creates one GridRowViewHolder per row. Each row holder loads
 * its images through Glide into custom targets and sizes every ImageView from the screen width and
 * the image's aspect ratio. Tapping an image posts a ProductClickEvent with its coupon id.
 * Recycled rows release their Glide requests, so a late load cannot land in a reused view.
 */
package com.talletia.zmall.ui.holder.homeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import bus.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeImgCouponInfo
import com.talletia.zmall.api.entity.ImgCouponItem
import event.ProductClickEvent

class GridHolder(
    mContext: Context,
    group: ViewGroup,
    private val showBackground: Boolean,
    private val showPadding: Boolean
) : BaseViewHolder(
    mContext,
    LayoutInflater.from(mContext).inflate(R.layout.home_view_item_coupon, group, false)
) {
    /**
     * Pixel value of the horizontal margin dimension, used for the list's side padding when the
     * background is shown; the top and bottom padding are this value minus 8 px.
     */
    private val padding: Int = mContext.resources.getDimensionPixelSize(R.dimen.activity_text_horizontal_margin)

    /**
     * The border flag of every row follows showPadding, which also decides whether the title bar
     * is visible.
     */
    private val adapter: GridAdapter = GridAdapter(mContext, showBorder = showPadding)

    init {
        setupViews()
    }

    private fun setupViews() {
        setVisibleFlag(this@GridHolder.showPadding, R.id.titleLayout)
        val list = getView(R.id.scrollRecycler) as RecyclerView

        if (showBackground) {
            list.setBackgroundResource(R.drawable.line_bottom)
            list.setPadding(padding, padding - (8), padding, padding - (8))
        }
        list.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(info: HomeImgCouponInfo) {
        val data = info.pic
        // An empty picture list returns early, so the adapter keeps whatever rows it had from an
        // earlier bind.
        if (data.isEmpty()) return

        // Worked example: display types 1,1,2,3,3,3,1 give rows [1,1], [2] and [3,3,3], plus a
        // trailing [1] that is added after the loop.
        var index = 0
        var row = mutableListOf<ImgCouponItem>()
        val rows = mutableListOf<MutableList<ImgCouponItem>>()

        // 按展示类型分组成行: "1" 每行两个, "2" 单独一行, "3" 每行三个
        while (index < data.size) {
            val item = data[index]
            when (item.displayType) {
                "1" -> {
                    // Type "1" starts a row when it is empty and closes it once it holds two
                    // items.
                    when (row.size) {
                        0 ->row.add(item)
                        1 -> {
                            row.add(item)
                            rows.add(row)
                            row = mutableListOf()
                        }
                        else -> {}
                    }
                }
                "2" -> {
                    // Type "2" is appended to the open row and closes it at once, whatever the row
                    // already holds.
                    row.add(item)
                    rows.add(row)
                    row = mutableListOf()
                }
                "3" -> {
                    // Type "3" fills the row and closes it on its third item.
                    when (row.size) {
                        0 -> {
                            row.add(item)
                        }
                        1 -> {
                            row.add(item)
                        }
                        2 -> {
                            row.add(item)
                            rows.add(row)
                            row = mutableListOf()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            index++
        }
        // Flush the last, partly filled row so that trailing items are still shown.
        if (row.isNotEmpty()) rows.add(row)

        // The whole row list is replaced, so a full refresh is needed; the adapter does no
        // diffing.
        adapter.list = rows
        adapter.notifyDataSetChanged()
    }

    /**
     * @property showBorder 是否显示间隔
     */
    class GridRowViewHolder(itemContext: Context, val showBorder: Boolean): BaseViewHolder(itemContext, View.inflate(itemContext, R.layout.home_view_image_row, null)) {

        private val context: Context = itemContext

        private val image1: ImageView = getView(R.id.image1) as ImageView
        private val image2: ImageView = getView(R.id.image2) as ImageView
        private val image3: ImageView = getView(R.id.image3) as ImageView


        /**
         * Side margin in pixels; when borders are on, onResourceReady takes four of these off the
         * screen width.
         */
        private val imageSpacing: Int = itemContext.resources.getDimensionPixelSize(R.dimen.activity_text_horizontal_margin)

        /**
         * Active Glide target for each ImageView. A new load for the same view clears the old
         * target first, so an earlier request cannot overwrite the newer image.
         */
        private val targets = mutableMapOf<ImageView, CustomTarget<Drawable>>()

        /**
         * Called from GridAdapter.onViewRecycled. It clears the view-bound requests and every
         * stored custom target, then empties the map. Exceptions are printed and swallowed.
         */
        fun release() {
            try {
                Glide.with(context).clear(image1)
                Glide.with(context).clear(image2)
                Glide.with(context).clear(image3)
                targets.values.forEach { Glide.with(context).clear(it) }
                targets.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun bind(list: List<ImgCouponItem>) {
            // The column count passed to loadImage is the row size, so each image in a two-item
            // row is sized for half the width.
            val column = list.size
            when (list.size) {
                // An empty row returns before the border step and leaves the views as the last
                // bind set them.
                0 ->{ return }
                1-> {
                    loadImage(list[0], column, image1)
                    // Slots beyond the row size are hidden; loadImage makes a slot visible again
                    // when a reused holder gets a fuller row.
                    image2.visibility = View.GONE
                    image3.visibility = View.GONE
                }
                2 -> {
                    loadImage(list[0], column, image1)
                    loadImage(list[1], column, image2)
                    image3.visibility = View.GONE
                }
                3 -> {
                    loadImage(list[0], column, image1)
                    loadImage(list[1], column, image2)
                    loadImage(list[2], column, image3)
                }
            }

            // With borders, the row container gets 8 px of vertical padding and the second and
            // third images get a 16 px start margin. These 16 px gaps are the 16 and 32 px that
            // onResourceReady takes off for two and three columns.
            if (showBorder) {
                (image1.parent as View).setPadding(0, 8, 0, 8)

                image2.apply {
                    val imageLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    imageLayoutParams.setMargins(16, 0, 0, 0)
                    layoutParams = imageLayoutParams
                }
                image3.apply {
                    val imageLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    imageLayoutParams.setMargins(16, 0, 0, 0)
                    layoutParams = imageLayoutParams
                }
            }
        }

        private fun loadImage(item: ImgCouponItem, columns: Int, imageView: ImageView) {
            imageView.visibility = View.VISIBLE
            // Drop any earlier target for this view before starting a new load.
            targets.remove(imageView)?.let { Glide.with(context).clear(it) }
            targets[imageView] = Glide.with(context).load(item.imgurl).into(object : CustomTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Example with a 1080 px screen, a 15 px spacing and borders on: one column
                    // gives 1080 - 60 = 1020; two columns give (1080 - 60 - 16) / 2 = 502; three
                    // give (1080 - 60 - 32) / 3 = 329 with integer division. Without borders the
                    // width is 1080 / columns.
                    var calWidth = context.resources.displayMetrics.widthPixels

                    if (showBorder) {
                        when(columns) {
                            1 -> calWidth -= (imageSpacing * 4)
                            2 -> calWidth = (calWidth - (imageSpacing * 4) - 16) / columns
                            3 -> calWidth = (calWidth - (imageSpacing * 4) - 32) / columns
                        }
                    } else if (!showBorder) {
                        calWidth /= columns
                    }

                    val intrinsicWidth = resource.intrinsicWidth

                    // Height keeps the image's aspect ratio with integer math: a 400 x 200 image
                    // at width 502 gets 200 * 502 / 400 = 251 px.
                    val height = resource.intrinsicHeight * calWidth / intrinsicWidth

                    val imageViewLayoutParams = imageView.layoutParams
                    imageViewLayoutParams.width = calWidth
                    imageViewLayoutParams.height = height
                    imageView.layoutParams = imageViewLayoutParams
                    imageView.setImageDrawable(resource)
                }

                // When Glide clears the target, on release or a new load, the view shows the
                // placeholder instead of a drawable that may be recycled.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

            })
            // The click listener is set again on every load, so it always refers to the item now
            // shown.
            imageView.setOnClickListener { view -> openItemEvent(item, view) }
        }

        /**
         * Sends the coupon id as a ProductClickEvent on the default EventBus.
         */
        private fun openItemEvent(item: ImgCouponItem, view: View){
            EventBus.getDefault().post(ProductClickEvent(item.couponId))
        }

    }

    class GridAdapter(
        private val adapterContext: Context,
        var list: List<List<ImgCouponItem>> = emptyList(),
        private val showBorder: Boolean
    ): RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Every view type gets a GridRowViewHolder, so the cast in onViewRecycled holds for the
         * holders created here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return GridRowViewHolder(adapterContext, showBorder)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (holder is GridRowViewHolder) {
                // position indexes the rows built by GridHolder.bind.
                holder.bind(list[position])
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            (holder as GridRowViewHolder).release()
        }
    }
}
