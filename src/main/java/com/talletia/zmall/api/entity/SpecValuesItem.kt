package com.talletia.zmall.api.entity

data class SpecValuesItem(
        val spec_value:String,
        val spec_image:String,
        val spec_value_id:Int
) : Comparable<SpecValuesItem> {
    override fun compareTo(other:SpecValuesItem):Int =
            spec_value_id - other.spec_value_id
}
