package com.talletia.zmall.api.entity

/**
 * Desc      单个商品信息
 */
data class GoodsDetails(
    val activityTag: ActivityProductItem,
    val item: Goods,
    val hold_item: ArrayList<RecommendGoods>,
    val seo: SeoInfo,
    val props: ArrayList<PropInfo>,
    val collect: CollectInfo,
    val packages: ArrayList<PackageSell>,
    val share: ShareInfo,
    val promotionPintuan: PromotionPintuan,
    val promotionTag: PromotionTags,
    val couponData: ArrayList<CouponItem>,
    val giftTag: GiftTag,
    val presaleTag: PresaleTag,
    val shop: Shop,
    val directedTag: DirectedTag,
    val service_item: Map<Int, ServiceItem>,
    val timeTag: TimeTag
) {
    /** The pre-sale that the page's count-down follows. */
    fun getPromotion(): PresellInfo = presaleTag.item_rel_presell_info
}
