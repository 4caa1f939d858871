package com.talletia.zmall.api.entity

class CatItem(
    cat_id: Int,
    cat_name: String
) {
    val cat_id: Int
    val cat_name: String

    init {
        this.cat_id = cat_id
        this.cat_name = cat_name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CatItem) return false
        val that: CatItem = other

        if (this.cat_id != that.cat_id) return false
        if (this.cat_name != that.cat_name) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = cat_id
        result = 31 * result + cat_name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CatItem(cat_id=$cat_id, cat_name=$cat_name)"
    }
}
