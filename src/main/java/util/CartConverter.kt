package util

import com.google.gson.Gson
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
import com.talletia.zmall.api.entity.PointsCouponList
import com.talletia.zmall.api.entity.PointsProduct
import com.talletia.zmall.api.entity.TradeInBannerList
import com.talletia.zmall.api.entity.TradeInProductList

/**
 * Turns the server's widget list (site.theme.widgets*: [{"widgets_type": .., "params": {..}}], parsed as maps)
 * into the Home* entities that HomePageAdapter shows; widgets of an unknown type are left out.
 */
object CartConverter {
    /** widgets_type -> entity its params parse into */
    val WIDGET_TYPES: Map<String, Class<*>> = mapOf(
        "slider" to HomeBanner::class.java,
        "nav_label" to HomeNavLabel::class.java,
        "notice" to HomeNotice::class.java,
        "one_ad" to HomeOneAd::class.java,
        "two_item" to HomeTwoItem::class.java,
        "two_item_ad" to HomeTwoItemAd::class.java,
        "activity_ads" to HomeActivityAds::class.java,
        "ad_image" to HomeAdImage::class.java,
        "flash_shopping" to HomeFlashShopping::class.java,
        "img_coupon" to HomeImgCouponInfo::class.java,
        "shop_coupon" to HomeShopCouponInfo::class.java,
        "voucher" to HomeVouchers::class.java,
        "img_voucher" to HomeImgVouchers::class.java,
        "video" to HomeVideo::class.java,
        "ranking_list" to HomeRankingList::class.java,
        "lottery" to HomeLottery::class.java,
        "scratchcard" to HomeScratchCard::class.java,
        "points_coupon" to PointsCouponList::class.java,
        "points_product" to PointsProduct::class.java,
        "task_list" to HomeTaskList::class.java,
        "checkin_list" to CheckInList::class.java,
        "tradein_banner" to TradeInBannerList::class.java,
        "tradein_twoitem" to TradeInProductList::class.java
    )

    private val gson = Gson()

    @JvmStatic
    fun convert(widgets: List<*>): MutableList<Any> {
        val result = mutableListOf<Any>()
        for (widget in widgets) {
            val map = widget as? Map<*, *> ?: continue
            val type = WIDGET_TYPES[map["widgets_type"]] ?: continue
            val params = map["params"] ?: continue
            result.add(gson.fromJson(gson.toJsonTree(params), type) ?: continue)
        }
        return result
    }

    /** The recommended products of a promotion page ("my" tab): its widgets, as convert does. */
    @JvmStatic
    fun convertProductList(widgets: List<*>): MutableList<Any> = convert(widgets)
}
