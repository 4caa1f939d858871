/*
 * Groups a promotion's info, its product list and its paging data.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class PromotionDetail(
    val info: PromotionDetailInfo,
    val list: ArrayList<PromotionDetailProductItem>,
    val pagers: PromotionDetailPagers
)
