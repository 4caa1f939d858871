package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class PointPage(
    val point_total: PointTotal,
    val list: ArrayList<Point>,
    val pagers: OrderPagers
) : Serializable
