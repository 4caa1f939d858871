package com.talletia.zmall.api.entity

data class HomeTwoListItem(
    val activity: HomeTwoListItemActivity?,
    val tag: List<String>,
    val mkt_price: Double?,//市场价
    val item_id: Int,//商品id
    val title: String,//商品标题
    val sub_title: String,//推荐语
    val image_default_id: String,//缩略图地址
    val price: Double,//价格
    val item_select_price: Double?,//下一阶梯价格
    val presell_price: String?,//定金
    val newUser_price: Double?,// 新人价格
    var is_newUser: String? = null
)
