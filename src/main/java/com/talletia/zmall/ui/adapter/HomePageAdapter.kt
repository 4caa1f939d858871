/*
 * Adapts a mixed list of home-page entity objects to RecyclerView rows. getItemViewType maps each
 * item's runtime class to a ViewType id. onCreateViewHolder builds the holder for that id and
 * passes it context, parent, useCardStyle and showDivider. onBindViewHolder then picks the bind
 * call by holder class and casts the item to the matching entity, so all three mappings must be
 * changed together. The shared state is the nullable, mutable items list plus isLogin1 and
 * AppConfig2, which decide at type time whether a one-image ad shows; only addItem notifies
 * RecyclerView of changes.
 */
package com.talletia.zmall.ui.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talletia.zmall.api.entity.CheckInList
import com.talletia.zmall.api.entity.HomeActivityAds
import com.talletia.zmall.api.entity.HomeAdImage
import com.talletia.zmall.api.entity.HomeBanner
import com.talletia.zmall.api.entity.HomeFlashShopping
import com.talletia.zmall.api.entity.HomeImgCouponInfo
import com.talletia.zmall.api.entity.HomeImgVouchers
import com.talletia.zmall.api.entity.HomeLottery
import com.talletia.zmall.api.entity.HomeNavLabel
import com.talletia.zmall.api.entity.HomeNotice
import com.talletia.zmall.api.entity.HomeOneAd
import com.talletia.zmall.api.entity.HomeRankingList
import com.talletia.zmall.api.entity.HomeScratchCard
import com.talletia.zmall.api.entity.HomeShopCouponInfo
import com.talletia.zmall.api.entity.HomeTaskList
import com.talletia.zmall.api.entity.HomeTwoItem
import com.talletia.zmall.api.entity.HomeTwoItemAd
import com.talletia.zmall.api.entity.HomeVideo
import com.talletia.zmall.api.entity.HomeVouchers
import com.talletia.zmall.api.entity.PlaceholderEntity
import com.talletia.zmall.api.entity.PointsCouponList
import com.talletia.zmall.api.entity.PointsProduct
import com.talletia.zmall.api.entity.TradeInBannerList
import com.talletia.zmall.api.entity.TradeInProductList
import com.talletia.zmall.ui.holder.homeview.BottomLineHolder
import com.talletia.zmall.ui.holder.homeview.DefaultHolder
import com.talletia.zmall.ui.holder.homeview.GridHolder
import com.talletia.zmall.ui.holder.homeview.HomeActivityAdsHolder
import com.talletia.zmall.ui.holder.homeview.HomeAdImageHolder
import com.talletia.zmall.ui.holder.homeview.HomeBannerHolder
import com.talletia.zmall.ui.holder.homeview.HomeFlashShoppingHolder
import com.talletia.zmall.ui.holder.homeview.HomeImgVouchersHolder
import com.talletia.zmall.ui.holder.homeview.HomeNavLabelHolder
import com.talletia.zmall.ui.holder.homeview.HomeNoticeHolder
import com.talletia.zmall.ui.holder.homeview.HomeOneAdHolder
import com.talletia.zmall.ui.holder.homeview.HomeRankingListHolder
import com.talletia.zmall.ui.holder.homeview.HomeTwoItemAdHolder
import com.talletia.zmall.ui.holder.homeview.HomeTwoItemHolder
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_CheckInList
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_Lottery
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ScratchCard
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ShopCoupons
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_Vouchers
import com.talletia.zmall.ui.holder.homeview.HomeVideoHolder
import com.talletia.zmall.ui.holder.homeview.PointsCouponListHolder
import com.talletia.zmall.ui.holder.homeview.PointsProductHolder
import com.talletia.zmall.ui.holder.homeview.ProductSectionHolder

import base.BaseViewHolder
import y5.TradeInBannerHolder
import y5.TradeInProductHolder

import config.AppConfig2

/**
 * 首页适配器
 */
class HomePageAdapter(
    private val context: Context,
    @set:JvmName("assignItems") var items: MutableList<Any>?,
    private val useCardStyle: Boolean = false,
    private val showDivider: Boolean = false,
    var isLogin1: Boolean = false,
    private val showNavTitle: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * typeId values, not ordinals, are what RecyclerView stores as view types, so entries can be
     * reordered freely but every id must stay unique; BOTTOM_LINE sits at 99 apart from the
     * sequential 0–23 range.
     */
    enum class ViewType(val typeId: Int) {
        DEFAULT(0),
        ACTIVITY_ADS(1),
        AD_IMAGE(2),
        AD_ONE(3),
        BANNER(4),
        FLASH_SHOPPING(5),
        IMG_COUPONS(6),        // 图片优惠券
        NAV_LABEL(7),
        NOTICE(8),
        SHOP_COUPONS(9),

        TRADEIN_BANNER(10),		//轮播图
        TRADEIN_TWOITEM(11),	//商品列表

        TWO_ITEM(12),
        TWO_ITEM_AD(13),
        VIDEO(14),
        VOUCHERS(15),          // 优惠劵
        IMG_VOUCHERS(16),      // 网格样式优惠券
        RANKING_LIST(17),      // 排行榜
        LUCK_LOTTERY(18),      // 幸运大转盘
        LUCK_SCRATCHCARD(19),  // 刮刮卡
        POINTS_COUPON(20),     // 积分抵现
        POINTS_PRODUCTS(21),   // 积分商品
        TASK_LIST(22),         // 任务列表
        CHECKIN_LIST(23),
        BOTTOM_LINE(99),       // 用于显示分隔线
    }

    /**
     * Swaps the list reference without any notify call, so the caller must refresh the adapter
     * afterwards. The property's own setter is renamed to assignItems for the JVM because its
     * generated setItems(MutableList) would clash with this explicit function.
     */
    fun setItems(items: MutableList<Any>?) {
        this.items = items
    }

    /** FindFragment's header widgets: the list this adapter shows. */
    fun setHeaderData(items: MutableList<Any>?) = setItems(items)

    /**
     * Returns the adapter's own list reference, so mutating the result changes what is displayed
     * without any notification.
     */
    fun getHeaderData() = items

    /**
     * -1 is treated as "no position" and ignored.
     */
    fun addItem(position: Int, item: Any) {
        if (position == -1) return

        // Any other out-of-range position appends instead, including other negatives and position
        // == itemCount; e.g. with 3 rows, position 3 or -5 both append and notify index 3, while
        // position 1 inserts before the old second row and shifts it to index 2.
        if (position >= 0 && position < itemCount) {
            items?.add(position, item)
            notifyItemInserted(position)
        } else {
            items?.add(item)
            notifyItemInserted((items?.size ?: 0) - 1)
        }
    }

    /**
     * Appends without notifying, so callers must issue their own notify call; if items is null
     * nothing is added.
     */
    fun addAll(moreItem: List<Any>) {
        items?.addAll(moreItem)
    }

    /**
     * The cast is chosen by holder class, so it only holds if getItemViewType and
     * onCreateViewHolder agree for the item at this position; a mismatch throws
     * ClassCastException. DefaultHolder and BottomLineHolder match no branch and are never bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // items is non-null whenever this runs with a valid position, because getItemCount reports
        // 0 rows for a null list.
        val item = items?.get(position)
        when (holder) {
            is HomeActivityAdsHolder -> holder.bind(item as HomeActivityAds)
            is HomeAdImageHolder -> holder.bind(item as HomeAdImage)
            is HomeOneAdHolder -> holder.bind(item as HomeOneAd)
            is HomeBannerHolder -> holder.bind(item as HomeBanner, position)
            is HomeFlashShoppingHolder -> holder.bind(item as HomeFlashShopping)
            is GridHolder -> holder.bind(item as HomeImgCouponInfo)
            is HomeNavLabelHolder -> holder.bind(item as HomeNavLabel)
            is HomeNoticeHolder -> holder.bind(item as HomeNotice)
            is HomeViewHolder_ShopCoupons -> holder.updateCoupons(item as HomeShopCouponInfo)
            is TradeInBannerHolder -> holder.bind(item as TradeInBannerList)
            is TradeInProductHolder -> holder.bind(item as TradeInProductList)
            is HomeTwoItemHolder -> holder.bind(item as HomeTwoItem)
            is HomeTwoItemAdHolder -> holder.bind(item as HomeTwoItemAd)
            is HomeVideoHolder -> holder.bind(item as HomeVideo)
            is HomeViewHolder_Vouchers -> holder.bind(item as HomeVouchers)
            is HomeImgVouchersHolder -> holder.bind(item as HomeImgVouchers)
            is HomeRankingListHolder -> holder.bind(item as HomeRankingList)
            is HomeViewHolder_Lottery -> holder.bind(item as HomeLottery)
            is HomeViewHolder_ScratchCard -> holder.bind(item as HomeScratchCard)
            is PointsCouponListHolder -> holder.bind(item as PointsCouponList)
            is PointsProductHolder -> holder.bind(item as PointsProduct)
            is ProductSectionHolder -> holder.bind(item as HomeTaskList)
            is HomeViewHolder_CheckInList -> holder.bindData(item as CheckInList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Ids with no branch, including DEFAULT, fall through to DefaultHolder, so hidden or
        // unknown items still take a row but show no bound data.
        val viewHolder = when (viewType) {
            ViewType.ACTIVITY_ADS.typeId -> HomeActivityAdsHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.AD_IMAGE.typeId -> HomeAdImageHolder(context, parent, useCardStyle, showDivider)
            ViewType.AD_ONE.typeId -> HomeOneAdHolder(context, parent, useCardStyle, showDivider)
            ViewType.BANNER.typeId -> HomeBannerHolder(context, parent, useCardStyle, showDivider)
            ViewType.FLASH_SHOPPING.typeId -> HomeFlashShoppingHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.IMG_COUPONS.typeId -> GridHolder(context, parent, useCardStyle, showDivider)
            // Only the nav-label holder also receives showNavTitle.
            ViewType.NAV_LABEL.typeId -> HomeNavLabelHolder(
                context,
                parent,
                useCardStyle,
                showDivider,
                showNavTitle
            )

            ViewType.NOTICE.typeId -> HomeNoticeHolder(context, parent, useCardStyle, showDivider)
            ViewType.SHOP_COUPONS.typeId -> HomeViewHolder_ShopCoupons(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.TRADEIN_BANNER.typeId -> TradeInBannerHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.TRADEIN_TWOITEM.typeId -> TradeInProductHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )
            ViewType.TWO_ITEM.typeId -> HomeTwoItemHolder(context, parent, useCardStyle, showDivider)
            ViewType.TWO_ITEM_AD.typeId -> HomeTwoItemAdHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.VIDEO.typeId -> HomeVideoHolder(context, parent, useCardStyle, showDivider)
            ViewType.VOUCHERS.typeId -> HomeViewHolder_Vouchers(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.IMG_VOUCHERS.typeId -> HomeImgVouchersHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.RANKING_LIST.typeId -> HomeRankingListHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.LUCK_LOTTERY.typeId -> HomeViewHolder_Lottery(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.LUCK_SCRATCHCARD.typeId -> HomeViewHolder_ScratchCard(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.POINTS_COUPON.typeId -> PointsCouponListHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )

            ViewType.POINTS_PRODUCTS.typeId -> PointsProductHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )
            ViewType.TASK_LIST.typeId -> ProductSectionHolder(
                context,
                parent,
                useCardStyle,
                showDivider
            )
            // The check-in holder always gets false for the divider flag, whatever showDivider was
            // set to.
            ViewType.CHECKIN_LIST.typeId -> HomeViewHolder_CheckInList(
                context,
                parent,
                useCardStyle,
                false
            )
            // Mirrors the useCardStyle test in getItemViewType for PlaceholderEntity, so a
            // placeholder becomes a BottomLineHolder only in card style.
            ViewType.BOTTOM_LINE.typeId -> {
                if (useCardStyle) {
                    BottomLineHolder(context, parent)
                } else {
                    DefaultHolder(context, parent)
                }
            }
            else -> DefaultHolder(context, parent)
        }
        return viewHolder
    }

    /**
     * 回收时让需要清理的 Holder 释放资源
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // The framework's recycle handling runs first; the holder-specific release comes after.
        super.onViewRecycled(holder)
        // Release errors are printed and swallowed so that one failing holder cannot break
        // RecyclerView's recycling pass. Only the one-ad, two-item-ad and video holders have
        // resources to release.
        try {
            when (holder) {
                is HomeOneAdHolder -> holder.recycle()
                is HomeTwoItemAdHolder -> holder.recycle()
                is HomeVideoHolder -> holder.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list counts as empty, so nothing is created or bound until a list is assigned and the
     * adapter is notified.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * Runs for each position before a holder is created or reused. The first matching is-branch
     * wins, and any class not listed maps to DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return when (item) {
            is HomeActivityAds -> ViewType.ACTIVITY_ADS.typeId
            is HomeAdImage -> ViewType.AD_IMAGE.typeId
            is HomeOneAd -> if (((item as? HomeOneAd)?.pic?.link == "m/staff.html" && !isLogin1)
                || ((item as? HomeOneAd)?.pic?.link == "m/newusercenter.html" && !AppConfig2.newUserCenterEnabled))
                // A HomeOneAd whose pic link is "m/staff.html" is hidden while isLogin1 is false,
                // and one linking to "m/newusercenter.html" is hidden while
                // AppConfig2.newUserCenterEnabled is false. For example, a staff ad returns 0
                // (DEFAULT) before login and 3 (AD_ONE) once isLogin1 becomes true. Existing rows
                // only switch type after the adapter is notified to rebind them.
                ViewType.DEFAULT.typeId else ViewType.AD_ONE.typeId

            is HomeBanner -> ViewType.BANNER.typeId
            is HomeFlashShopping -> ViewType.FLASH_SHOPPING.typeId
            is HomeImgCouponInfo -> ViewType.IMG_COUPONS.typeId
            is HomeNavLabel -> ViewType.NAV_LABEL.typeId
            is HomeNotice -> ViewType.NOTICE.typeId
            is HomeShopCouponInfo -> ViewType.SHOP_COUPONS.typeId
            is TradeInBannerList -> ViewType.TRADEIN_BANNER.typeId
            is TradeInProductList -> ViewType.TRADEIN_TWOITEM.typeId
            is HomeTwoItem -> ViewType.TWO_ITEM.typeId
            is HomeTwoItemAd -> ViewType.TWO_ITEM_AD.typeId
            is HomeVideo -> ViewType.VIDEO.typeId
            is HomeVouchers -> ViewType.VOUCHERS.typeId
            is HomeImgVouchers -> ViewType.IMG_VOUCHERS.typeId
            is HomeRankingList -> ViewType.RANKING_LIST.typeId
            is HomeLottery -> ViewType.LUCK_LOTTERY.typeId
            is HomeScratchCard -> ViewType.LUCK_SCRATCHCARD.typeId
            is PointsCouponList ->
                ViewType.POINTS_COUPON.typeId
            is PointsProduct -> ViewType.POINTS_PRODUCTS.typeId
            is HomeTaskList -> ViewType.TASK_LIST.typeId
            is CheckInList -> ViewType.CHECKIN_LIST.typeId
            is PlaceholderEntity -> {
                // A placeholder is drawn as a separator line only in card style; otherwise it gets
                // the plain default row.
                if (useCardStyle) {
                    ViewType.BOTTOM_LINE.typeId  // 显示分隔线
                } else {
                    ViewType.DEFAULT.typeId
                }
            }
            else -> ViewType.DEFAULT.typeId
        }
    }

    /**
     * Ids equal positions, so after addItem inserts mid-list every later row's id shifts by one;
     * RecyclerView only uses these ids when stable ids are enabled, which this adapter does not do
     * itself.
     */
    override fun getItemId(position: Int) = position.toLong()
}
