/*
 * Pairs two counters, nowcount and maxcount, as an immutable value whose equality and hash cover
 * both.
 */
package com.talletia.zmall.api.entity

class AddressCount(
    nowcount: Int,
    maxcount: Int
) {
    private val nowcount: Int
    private val maxcount: Int

    init {
        this.nowcount = nowcount
        this.maxcount = maxcount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AddressCount) return false
        val that: AddressCount = other

        if (this.nowcount != that.nowcount) return false
        if (this.maxcount != that.maxcount) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = nowcount
        // The counts are combined in order, so nowcount 2 and maxcount 5 give 31 * 2 + 5 = 67,
        // while swapping them gives 31 * 5 + 2 = 157.
        result = 31 * result + maxcount
        return result
    }

    override fun toString(): String {
        return "AddressCount(nowcount=$nowcount, maxcount=$maxcount)"
    }
}
