package com.talletia.zmall.api.entity

data class SpecsItem(
        val spec_name:String,
        val spec_values:ArrayList<SpecValuesItem>,
        val spec_id:Int,
        val spec_val:ArrayList<SpecValuesItem>
) : Comparable<SpecsItem> {
    override fun compareTo(other:SpecsItem):Int =
            spec_id - other.spec_id
}
