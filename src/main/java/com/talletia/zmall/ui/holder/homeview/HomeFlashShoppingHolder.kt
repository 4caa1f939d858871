/*
 * Shows a flash-sale block: a countdown to the activity's end and a horizontal list of discounted
 * products. bind stores the activity, copies its products into the list the adapter already holds,
 * restarts a one-second CountDownTimer and refreshes the list. The timer writes hours, minutes and
 * seconds into three text views. Tapping the activity icon opens the activity detail route with
 * its id, and tapping a product opens the goods detail route with its item id. bind must run
 * before the icon is tapped, because the detail handler reads the activity stored there.
 */
package com.talletia.zmall.ui.holder.homeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.ActivityProductItem
import com.talletia.zmall.api.entity.HomeFlashShopping
import app.databinding.SlantedItemBinding
import app.redirect.EdgeSpacingItemDecoration
import app.redirect.LinkRouter

class HomeFlashShoppingHolder(
    mContext: Context,
    group: ViewGroup,
    private val showBackground: Boolean,
    private val showCountdown: Boolean
): BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_view_item_flash_shopping, group, false)) {

    // 秒杀信息记录
    private lateinit var mHomeFlashShopping: HomeFlashShopping

    /**
     * Shared with FlashShoppingAdapter by reference; bind refills it in place, so the adapter sees
     * the new products after notifyDataSetChanged.
     */
    private val items = ArrayList<ActivityProductItem>()

    // Component
    private val hourView: TextView = getView(R.id.hour) as TextView
    private val minuteView: TextView = getView(R.id.minute) as TextView
    private val secondView: TextView = getView(R.id.second) as TextView
    private val recyclerView: RecyclerView = getView(R.id.scrollRecycler) as RecyclerView

    private val adapter = FlashShoppingAdapter(this@HomeFlashShoppingHolder.items)

    /**
     * Holds the running timer so that a new bind can cancel it before starting another.
     */
    private var countdownTimer: CountDownTimer? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        // The time block is shown only when showCountdown is set, but bind starts the timer either
        // way.
        setVisibleFlag(showCountdown, R.id.time)
        val container = getView(R.id.container_flash_shopping) as ConstraintLayout
        if (showBackground) {
            container.setBackgroundResource(R.drawable.line_bottom)
        } else if (!showBackground) {
            // Without a background the container is made transparent with color 0.
            container.setBackgroundColor(0)
        }

        getView(R.id.activity_icon).setOnClickListener(this::openFlashShoppingDetail)

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(EdgeSpacingItemDecoration(6, context))
        recyclerView.adapter = adapter
    }

    /**
     * 打开秒杀活动详情
     */
    private fun openFlashShoppingDetail(view: View) {
        ARouter.getInstance().build("/huodong/detail").also {
            // Reads mHomeFlashShopping, which is lateinit; a tap before the first bind throws
            // UninitializedPropertyAccessException.
            it.withInt("activity_id", mHomeFlashShopping.activity.activityId).navigation()
        }
    }

    private class CountdownTimerImpl(
        millisInFuture: Long,
        private val holder: HomeFlashShoppingHolder
    ): CountDownTimer(millisInFuture, 1000) {

        /**
         * Worked example: with 3,725,000 ms left, taking off 3,600,000 ms gives 1 hour and taking
         * off 120,000 ms gives 2 minutes, leaving 5 seconds; the views show 01:02:05. Hours are
         * not capped at 24.
         */
        override fun onTick(millisUntilFinished: Long) {
            // 处理单位时间
            val millisOfHour = (60 * 60 * 1000).toLong()
            var restTime = millisUntilFinished

            val hour: Long
            val minute: Long
            val second: Long

            try {
                hour = restTime / millisOfHour
                restTime -= hour * millisOfHour

                val millisOfMinute = (60 * 1000).toLong()
                minute = restTime / millisOfMinute
                restTime -= minute * millisOfMinute

                val millisOfSecond = 1000
                second = restTime / millisOfSecond

                // 更新显示
                holder.hourView.text = holder.formatTwoDigits(hour)
                holder.minuteView.text = holder.formatTwoDigits(minute)
                holder.secondView.text = holder.formatTwoDigits(second)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * On finish the views keep the last values written by onTick.
         */
        override fun onFinish() {
        }

    }


    /**
     * 开始倒计时
     * @param endTime 距结束的剩余毫秒数
     */
    private fun startCountdown(endTime: Long) {
        // Cancels any earlier timer, so two timers never write into the same views after the
        // holder is rebound.
        countdownTimer?.cancel()
        // endTime here is a remaining duration, not a time stamp; the timer ticks every 1000 ms.
        countdownTimer = CountdownTimerImpl(endTime, this).start()
    }

    /**
     * 将时间格式化为两位数字
     * @param timeUnit 时间数值
     */
    private fun formatTwoDigits(timeUnit: Long): String {
        // Values 0 to 9 get a leading zero, e.g. 7 becomes "07"; 10 and above, such as 125 hours,
        // are printed as they are.
        val hasTwoDigits = timeUnit > 9
        return when(hasTwoDigits) {
            true -> "$timeUnit"
            false -> "0$timeUnit"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(data: HomeFlashShopping) {
        this.mHomeFlashShopping = data

        // Clear and refill rather than replace, because the adapter holds this same list.
        items.clear()
        items.addAll(data.activityItem.products)

        // 处理倒计时
        startCountdown((data.activity.endTime.toLong() * 1000) - System.currentTimeMillis())

        // The countdown started above treats activity.endTime as epoch seconds: times 1000 minus
        // the current time gives the remaining ms, e.g. an end 90 s away gives about 90,000 ms.
        adapter.notifyDataSetChanged()
        // Scroll back to the first product, since a rebound holder may keep the old scroll offset.
        recyclerView.scrollToPosition(0)
    }

    inner class FlashShoppingAdapter(private var list: List<ActivityProductItem>): RecyclerView.Adapter<FlashShoppingAdapter.FlashShoppingViewHolder>() {
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashShoppingViewHolder {
            val binding = SlantedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FlashShoppingViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: FlashShoppingViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun onViewRecycled(holder: FlashShoppingViewHolder) {
            super.onViewRecycled(holder)
            holder.release()
        }

        inner class FlashShoppingViewHolder(private val binding: SlantedItemBinding): RecyclerView.ViewHolder(binding.root) {
            fun release() {
                try {
                    // Called on recycle to cancel the product image load for this view.
                    Glide.with(context).clear(binding.imageView)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            fun bind(item: ActivityProductItem) {
                Glide.with(context).load(item.itemDefaultImage).into(binding.imageView)
                binding.titleText.text = item.title
                binding.subtitleText.text = LinkRouter.formatPriceAuto(item.activityPrice)
                binding.labelText.text = LinkRouter.formatPriceAuto(item.price)
                // Assigning flags replaces the paint's earlier flags with strike-through and
                // anti-alias, so the original price is shown struck out.
                binding.labelText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Only an exact empty string hides the slanted tag. Both branches set visibility,
                // so a reused holder does not keep an old tag.
                if (item.activityTag == "") {
                    binding.slantedText.visibility = View.GONE
                } else {
                    binding.slantedText.visibility = View.VISIBLE
                    binding.slantedText.setTagText(item.activityTag)
                }
                // The listener is set again on every bind, so it opens the item now shown.
                binding.rootLayout.setOnClickListener{v -> openGoodsDetail(item, v)}
            }

            private fun openGoodsDetail(item: ActivityProductItem, view: View) {
                ARouter.getInstance().build("/goods/details").also {
                    it.withInt("item_id", item.itemId).navigation()
                }
            }
        }
    }
}
