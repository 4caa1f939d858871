package com.talletia.zmall.api.entity

import java.io.Serializable

data class MyRecycleOrderPage(
    var orders: ArrayList<MyRecycleOrder>,
    var pagers: TotalCount
) : Serializable
