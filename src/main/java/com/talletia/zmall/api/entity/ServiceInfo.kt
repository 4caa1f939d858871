package com.talletia.zmall.api.entity

import java.io.Serializable

data class ServiceInfo(private var bn: String,
					   private var cat_id: Int,
					   private var dlyteml_id: Int,
					   var image_default_id: String,
					   var item_id: Int,
					   var price: Double,
					   var quantity: Int,
					   private var sku_id: Int,
					   var spec_info: String,
					   var title: String):Serializable
