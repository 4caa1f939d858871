package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyRecycleOrder(
    @SerializedName("order_id") var orderId: String,
    @SerializedName("product_image") var productImage: String,
    @SerializedName("product_name") var productName: String,
    @SerializedName("product_sku") var productSku: String,
    var status: String,
    @SerializedName("final_amount") var finalAmount: Double,
    @SerializedName("submited_amount") var submitedAmount: Double
) : Serializable
