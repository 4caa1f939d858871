/*
 * Describes one SKU. Its image, nested price, spec text and title are public, while its ids,
 * stock, status, validity and weight are private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Two SkuItems are equal only when all fourteen fields match, private ones included, because the
 * data class equals uses every constructor property.
 */
data class SkuItem(private var bn: String,
                   private var cat_id: Int,
                   private var dlytmpl_id: Int,
                   @SerializedName("image_default_id") var imageDefaultId: String,
                   private var item_id: Int,
                   var price: CartDataItemPrice,
                   private var sku_id: Int,
                   @SerializedName("spec_info") var specInfo: String,
                   private var status: String,
                   private var store: Int,
                   private var sub_stock: Int,
                   var title: String,
                   private var valid: Boolean,
                   private var weight: Double) : Serializable
