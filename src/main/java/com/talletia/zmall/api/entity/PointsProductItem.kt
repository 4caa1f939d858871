/*
 * Product offered for points exchange, carrying points and money amounts beside its price, plus
 * start and end times.
 */
package com.talletia.zmall.api.entity

data class PointsProductItem(
        val item_id:Int,
        val exchange_type:Int,
        val exchanged_count:Int,
        val start_time:Long,
        val end_time:Long,
        val title:String,
        val sub_title:String,
        val image_default_id:String,
        val price:Double,
        val points:Int,
        val money:Double
)
