package com.talletia.zmall.api.entity

/**
 * 首页幻灯片跑马灯列表信息数据
 * @property link 链接
 * @property linkinfo 图片链接
 * @property linktarget 连接目标
 * @property mktprice 市场价格
 * @property order 排序
 * @property price 商品组大小
 * @property subtitle 广告图片标题
 */
data class AdverListInfo (
    val link:String,
    val order:String,
    val linktarget:String,
    val linkinfo:String,
    val subtitle:String,
    val price:String,
    val mktprice:String
)
