/*
 * One SKU entry with a Double price, an integer store value and spec_info text.
 */
package com.talletia.zmall.api.entity

  data class ServiceSkus (
    val image_default_id:String,
    val price:Double,
    val sku_id:Int,
    val spec_info:String,
    val store:Int,
    val title:String
)
