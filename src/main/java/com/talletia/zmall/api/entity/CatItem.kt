/*
 * Holds a category id and name as an immutable value, equal only when both match.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

class CatItem(
    cat_id: Int,
    cat_name: String
) {
    /**
     * The annotation maps the JSON key cat_id onto catId, and toString prints the key name rather
     * than the property name.
     */
    @SerializedName("cat_id") val catId: Int
    val cat_name: String

    init {
        this.catId = cat_id
        this.cat_name = cat_name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CatItem) return false
        val that: CatItem = other

        if (this.catId != that.catId) return false
        if (this.cat_name != that.cat_name) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = catId
        // For catId 3 and cat_name "A" this yields 31 * 3 + 65 = 158.
        result = 31 * result + cat_name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CatItem(cat_id=$catId, cat_name=$cat_name)"
    }
}
