package com.talletia.zmall.api.entity

import java.io.Serializable

data class ZbiPage(
    val list: ArrayList<ZbiInfo>,
    val pagers: TotalCount,
    val zbi_total: String
): Serializable
