/*
 * Wraps a single private total so that it can be compared, hashed and printed as a value.
 */
package com.talletia.zmall.api.entity

class HongbaoCount(
    hongbao_total: Int
) {
    private val hongbao_total: Int

    init {
        this.hongbao_total = hongbao_total
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HongbaoCount) return false
        val that: HongbaoCount = other

        if (this.hongbao_total != that.hongbao_total) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the total itself, so a total of 7 hashes to 7.
        var result: Int = hongbao_total
        return result
    }

    override fun toString(): String {
        return "HongbaoCount(hongbao_total=$hongbao_total)"
    }
}
