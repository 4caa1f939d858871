/*
 * Holds a spec value with its image, default flag and nested Int relation map, ordered by
 * spec_value_id.
 */
package com.talletia.zmall.api.entity

data class SpecsNewValuesItem(
    val spec_value: String,
    val relation_spec_val: Map<Int, Map<Int, Int>>,
    val spec_image: String,
    val spec_value_id: Int,
    val is_default: Int
):Comparable<SpecsNewValuesItem>{
    /**
     * Sorts ascending by id: ids 3 and 7 give -4, so 3 comes first.
     */
    override fun compareTo(other:SpecsNewValuesItem):Int{
        return spec_value_id - other.spec_value_id
    }
}
