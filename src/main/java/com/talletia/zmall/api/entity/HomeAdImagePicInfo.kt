package com.talletia.zmall.api.entity

/**
 * 首页广告图
 */
data class HomeAdImagePicInfo(
    val link: String, //链接地址
    val linktarget: String  //被打开的位置
)
