/*
 * Describes one service item: image, item id, price, quantity, spec text and title.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson still fills the private snake_case fields by name, and they appear in equals and toString,
 * but no code outside the class can read them.
 */
data class ServiceInfo(private var bn: String,
					   private var cat_id: Int,
					   private var dlyteml_id: Int,
					   @SerializedName("image_default_id") var imageDefaultId: String,
					   @SerializedName("item_id") var itemId: Int,
					   var price: Double,
					   var quantity: Int,
					   private var sku_id: Int,
					   @SerializedName("spec_info") var specInfo: String,
					   var title: String):Serializable
