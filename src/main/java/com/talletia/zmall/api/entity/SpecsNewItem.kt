/*
 * Holds one spec and two Int-keyed value maps, ordered by spec_id.
 */
package com.talletia.zmall.api.entity

data class SpecsNewItem constructor(
        var spec_name: String,
        var spec_values: Map<Int, SpecsNewValuesItem>,
        var spec_id: Int,
        var spec_val: Map<Int, SpecsNewValuesItem>
):Comparable<SpecsNewItem>{
    /**
     * Subtraction gives ascending order: for example, 3 against 5 yields -2.
     */
    override fun compareTo(other: SpecsNewItem): Int {
       return spec_id-other.spec_id
    }
}
