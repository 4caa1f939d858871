/*
 * Groups promotion tags into two PromotionTagInfo lists: fulldiscount and xydiscount.
 */
package com.talletia.zmall.api.entity

data class PromotionTags(
        val fulldiscount:ArrayList<PromotionTagInfo>,
        val xydiscount:ArrayList<PromotionTagInfo>
)
