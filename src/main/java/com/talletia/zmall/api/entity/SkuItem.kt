package com.talletia.zmall.api.entity

import java.io.Serializable

data class SkuItem(private var bn: String,
                   private var cat_id: Int,
                   private var dlytmpl_id: Int,
                   var image_default_id: String,
                   private var item_id: Int,
                   var price: CartDataItemPrice,
                   private var sku_id: Int,
                   var spec_info: String,
                   private var status: String,
                   private var store: Int,
                   private var sub_stock: Int,
                   var title: String,
                   private var valid: Boolean,
                   private var weight: Double) : Serializable
