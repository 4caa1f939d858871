package com.talletia.zmall.api.entity

data class BrandItem(
    val brand_id: Int,//	 	不能为空	VARCHAR(10)	 	品牌编号
    val brand_name: String//	 	不能为空	VARCHAR(255)	 	品牌名称
)
