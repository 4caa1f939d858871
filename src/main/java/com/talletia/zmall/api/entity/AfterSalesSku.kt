/*
 * Models one item of an after-sales record read from JSON by Gson; title, price, picPath and
 * specNatureInfo are the only public properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The private fields still count in equals, hashCode and toString.
 */
data class AfterSalesSku constructor(
        private var aftersales_status: String,
        private var bn: String,
        private var complaints_status: String,
        private var consume_point_fee: Double,
        private var item_id: Int,
        private var oid: String,
        private var payment: Double,
        @SerializedName("pic_path") val picPath: String,
        private var points_fee: Double,
        val price: Double,
        private var sku_id: Int,
        @SerializedName("spec_nature_info") val specNatureInfo: String,
        val title: String,
        private var zbi_fee: Double
)
