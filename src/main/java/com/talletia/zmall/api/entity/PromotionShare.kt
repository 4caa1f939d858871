package com.talletia.zmall.api.entity

class PromotionShare(
    promotion: PromotionShareItem
) {
    val promotion: PromotionShareItem

    init {
        this.promotion = promotion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromotionShare) return false
        val that: PromotionShare = other

        if (this.promotion != that.promotion) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = promotion.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionShare(promotion=$promotion)"
    }
}
