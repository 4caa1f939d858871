package com.talletia.zmall.api.entity

data class ImgCouponItem(
        val coupon_id:Int,
        val display_type:String,
        val imgurl:String
)
