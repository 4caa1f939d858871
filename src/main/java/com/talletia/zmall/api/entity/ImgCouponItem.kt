/*
 * Coupon image entry; @SerializedName reads the JSON keys coupon_id and display_type into
 * camelCase properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class ImgCouponItem(
        @SerializedName("coupon_id") val couponId:Int,
        @SerializedName("display_type") val displayType:String,
        val imgurl:String
)
