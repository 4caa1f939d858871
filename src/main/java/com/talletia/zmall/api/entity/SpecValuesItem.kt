/*
 * One spec value and its image, read from snake_case JSON keys.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class SpecValuesItem(
        @SerializedName("spec_value") val specValue:String,
        @SerializedName("spec_image") val specImage:String,
        @SerializedName("spec_value_id") val specValueId:Int
) : Comparable<SpecValuesItem> {
    /**
     * Orders ascending by specValueId: ids 3 and 5 give -2.
     */
    override fun compareTo(other:SpecValuesItem):Int =
            specValueId - other.specValueId
}
