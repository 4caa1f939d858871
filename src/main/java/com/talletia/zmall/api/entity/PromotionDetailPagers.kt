/*
 * Carries only a total count, used when paging through promotion details.
 */
package com.talletia.zmall.api.entity

data class PromotionDetailPagers(
    val total: Int
)
