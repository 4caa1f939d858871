/*
 * Shows a shop's coupons as a centered, wrapping row of cells inside a RecyclerView under a title.
 * The constructor sets up the title, the optional rounded background, an adapter holding an empty
 * list and a Flexbox layout manager. updateCoupons replaces the adapter's list and redraws
 * everything, while an empty response keeps what is shown. Each cell shows the deduction amount,
 * name and valid time range, gets a width based on the screen, and posts a ProductClickEvent with
 * the coupon id when tapped.
 */
package com.talletia.zmall.ui.holder.homeview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemSimpleBinding
import app.redirect.LinkRouter

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.HomeShopCouponInfo
import com.talletia.zmall.api.entity.HomeShopCouponItem

import bus.EventBus

import event.ProductClickEvent

import base.BaseViewHolder

class HomeViewHolder_ShopCoupons(mContext: Context, group: ViewGroup, backGround: Boolean, isLarge: Boolean) : BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_coupon, group, false)) {

    private val hasBackground = backGround

    /**
     * Read by every coupon cell through isLarge() to choose its width formula.
     */
    private val largeLayout = isLarge

    private val recyclerView: RecyclerView

    private val adapter: CouponAdapter


    init {
        setupTitle(largeLayout, R.id.couponTextView)
        recyclerView = findView(R.id.couponRecyclerView) as RecyclerView


        if (hasBackground) {
            recyclerView.setBackgroundResource(R.drawable.rounded_white_background)
        }

        // Starts empty, so the list shows nothing until updateCoupons supplies data.
        adapter = CouponAdapter(emptyList())
        recyclerView.adapter = adapter

        val layoutManager = object : FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
        }
        // The constructor already passes ROW and WRAP. Centered justification and FLEX_START
        // alignment keep short last rows centered and top-aligned.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.FLEX_START
        recyclerView.layoutManager = layoutManager

    }

    fun isLarge(): Boolean {
        return largeLayout
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCoupons(response: HomeShopCouponInfo) {
        // An empty response returns early, so the previous coupons stay on screen.
        if (response.data.isEmpty()) {
            return
        }
        adapter.setCoupons(response.data)
        // The whole list is redrawn because the list is replaced outright, not changed item by
        // item.
        adapter.notifyDataSetChanged()
    }

    /**
     * An inner class, so its holders can call the outer getContext() and isLarge().
     */
    inner class CouponAdapter(private var coupons: List<HomeShopCouponItem>) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val binding = ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            holder.bind(coupons[position])
        }

        fun setCoupons(coupons: List<HomeShopCouponItem>) {
            this.coupons = coupons
        }

        override fun getItemCount(): Int {
            return coupons.size
        }

        inner class CouponViewHolder(private val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Half of home_item_width. For example, a 200px dimension gives 100.
             */
            private val itemWidth = getContext().resources.getDimensionPixelSize(R.dimen.home_item_width) / 2

            private fun onItemClick(coupon: HomeShopCouponItem, view: View) {
                // Only the coupon id travels on the event bus, and the clicked view is not used.
                EventBus.getDefault().post(ProductClickEvent(coupon.couponId))
            }

            fun bind(coupon: HomeShopCouponItem) {

                val itemPadding: Int
                binding.apply {
                    textSecond.text = LinkRouter.formatPriceInt(coupon.deductMoney)
                    textFirst.text = coupon.couponName
                    textThird.text = String.format(getContext().resources.getString(R.string.coupon_show_time),
                            coupon.canuseStartTime, coupon.canuseEndTime)
                    val screenWidth = getContext().resources.displayMetrics.widthPixels


                    // With a 1080px screen and itemWidth 100, a large layout gives (1080-900)/2 =
                    // 90 and a small one gives (1080-500)/2 = 290.
                    itemPadding = when (isLarge()) {
                        true -> (screenWidth - itemWidth * 9) / 2
                        false -> (screenWidth - itemWidth * 5) / 2
                    }
                    val params = layoutRoot.layoutParams
                    // The computed value becomes the cell root's width.
                    params.width = itemPadding
                    layoutRoot.layoutParams = params
                    // Set again on each bind, so a recycled cell reports the coupon it currently
                    // shows.
                    layoutRoot.setOnClickListener { view -> onItemClick(coupon, view) }
                }
            }
        }
    }
}
