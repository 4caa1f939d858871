/*
 * Wraps a mutable list of ImgCouponItem entries as a single value.
 */
package com.talletia.zmall.api.entity

class HomeImgCouponInfo(
    pic: MutableList<ImgCouponItem>
) {
    val pic: MutableList<ImgCouponItem>

    init {
        this.pic = pic
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HomeImgCouponInfo) return false
        val that: HomeImgCouponInfo = other

        // List equality compares elements in order. Adding to pic or reordering it after hashing
        // therefore changes both equality and hashCode.
        if (this.pic != that.pic) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = pic.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeImgCouponInfo(pic=$pic)"
    }
}
