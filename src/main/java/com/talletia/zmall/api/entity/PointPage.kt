/*
 * Bundles one page of points entries with a points total and paging data.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * pointTotal is read from the point_total key.
 */
data class PointPage(
    @SerializedName("point_total") val pointTotal: PointTotal,
    val list: ArrayList<Point>,
    val pagers: OrderPagers
) : Serializable
