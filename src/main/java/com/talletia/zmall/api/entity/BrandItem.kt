package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
/**
 * Gson fills brandId from the brand_id key, and brand_name from its own name.
 */
data class BrandItem(
    @SerializedName("brand_id") val brandId: Int,//	 	不能为空	VARCHAR(10)	 	品牌编号
    val brand_name: String//	 	不能为空	VARCHAR(255)	 	品牌名称
)
