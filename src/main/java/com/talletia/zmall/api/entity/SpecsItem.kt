/*
 * Spec group holding its name, id and two SpecValuesItem lists, specValues and spec_val.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class SpecsItem(
        @SerializedName("spec_name") val specName:String,
        @SerializedName("spec_values") val specValues:ArrayList<SpecValuesItem>,
        @SerializedName("spec_id") val specId:Int,
        val spec_val:ArrayList<SpecValuesItem>
) : Comparable<SpecsItem> {
    /**
     * Sorts specs ascending by specId, e.g. 2 before 7 (result -5).
     */
    override fun compareTo(other:SpecsItem):Int =
            specId - other.specId
}
