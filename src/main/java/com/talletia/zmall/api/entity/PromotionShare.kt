/*
 * Wraps one PromotionShareItem as a value whose equality and hash delegate entirely to that item.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

class PromotionShare(
    promotion: PromotionShareItem
) {
    /**
     * The annotation maps the JSON key promotion onto content, and toString prints it under the
     * key name.
     */
    @SerializedName("promotion") val content: PromotionShareItem

    init {
        this.content = promotion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromotionShare) return false
        val that: PromotionShare = other

        if (this.content != that.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = content.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionShare(promotion=$content)"
    }
}
