package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class SpecsNewItem constructor(
        var spec_name: String,
        @SerializedName("spec_values") var specValues: Map<Int, SpecsNewValuesItem>,
        @SerializedName("spec_id") var specId: Int,
        var spec_val: Map<Int, SpecsNewValuesItem>
):Comparable<SpecsNewItem>{
    override fun compareTo(other: SpecsNewItem): Int {
       return specId-other.specId
    }
}
