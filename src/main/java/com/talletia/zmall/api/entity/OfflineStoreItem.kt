package com.talletia.zmall.api.entity

import java.io.Serializable

data class OfflineStoreItem(
    var active_time: String,
    var address: String,
    var area: String,
    var area_code: String,
    var cat_id: String,
    var close_time: String,
    var how_to_go: String,
    var lat: Any,
    var lng: Any,
    var mobile: String,
    var opening_time: String,
    var service_support: String,
    var shop_id: Int,
    var status: String,
    var store_code: String,
    var store_id: Int,
    var store_name: String,
    var store_type: String,
    var user_name: String
) : Serializable
