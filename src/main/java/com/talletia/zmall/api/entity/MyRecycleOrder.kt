package com.talletia.zmall.api.entity

import java.io.Serializable

data class MyRecycleOrder(
    var order_id: String,
    var product_image: String,
    var product_name: String,
    var product_sku: String,
    var status: String,
    var final_amount: Double,
    var submited_amount: Double
) : Serializable
