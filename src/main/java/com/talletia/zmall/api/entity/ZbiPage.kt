/*
 * A page of zbi entries, with zbiTotal read from the zbi_total key.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZbiPage(
    val list: ArrayList<ZbiInfo>,
    val pagers: TotalCount,
    @SerializedName("zbi_total") val zbiTotal: String
): Serializable
