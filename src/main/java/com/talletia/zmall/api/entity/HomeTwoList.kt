package com.talletia.zmall.api.entity

/**
 * Only item is non-null. Every other field may be absent, so read them with safe calls.
 */
data class HomeTwoList(
    val item: List<HomeTwoListItem>,//	 	不能为空	 		左侧分类
    val ad_link: String?, //	 	可能为空	跳转链接地址
    val ad: String?, //	 	可能为空	该栏目的广告
    val ext_link_name: String?, //	 	可能为空	右侧子分类点击全部的名称
    val ext_link_url: String?, //	 	可能为空	右侧子分类点击全部跳转的链接地址
    val texttag: String?, //	 	可能为空	标签
    val wid_title_color: String?,//	 	可能为空	左侧标题颜色
    val wid_bg_color: String?,//	 	可能为空	左侧标题背景色
    val is_newUser: String? //	 	可能为空	是否新用户专享



)
