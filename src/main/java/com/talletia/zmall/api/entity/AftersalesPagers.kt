/*
 * Carries the after-sales list total, read from the JSON key total.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class AftersalesPagers constructor(
    @SerializedName("total") var totalCount: Int
)
