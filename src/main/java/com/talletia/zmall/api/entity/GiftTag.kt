/*
 * Gift promotion data: a GiftTagItem list plus limit, grade, name, description, condition type and
 * start and end times.
 */
package com.talletia.zmall.api.entity

data class GiftTag(
        val list:ArrayList<GiftTagItem>,
        val limit_quantity:Int,
        val valid_grade:String,
        val gift_name:String,
        val gift_desc:String,
        val condition_type:String,
        val start_time:Long,
        val end_time:Long
)
