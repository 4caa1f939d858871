package com.talletia.zmall.api.entity

import java.io.Serializable

data class OrderServiceInfo(
    var tid: String,
    var complaints_status: String,
    var status: String,
    var oid: String,
    var pic_path: String,
    var item_id: Int,
    var price: Double,
    var num: Int,
    var sku_id: Int,
    var spec_nature_info: String,
    var title: String
) : Serializable
