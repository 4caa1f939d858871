/*
 * Holds the two strings h5href and image as an immutable value compared on both.
 */
package com.talletia.zmall.api.entity

class ShareInfo(
    h5href: String,
    image: String
) {

    val h5href: String
    val image: String

    init {
        this.h5href = h5href
        this.image = image
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShareInfo) return false
        val that: ShareInfo = other

        if (this.h5href != that.h5href) return false
        if (this.image != that.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = h5href.hashCode()
        // For h5href "a" and image "b", whose String hashes are 97 and 98, this gives 31 * 97 + 98
        // = 3105.
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareInfo(h5href=$h5href, image=$image)"
    }
}
