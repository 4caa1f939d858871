package com.talletia.zmall.api.entity

/**
 * 搜索结果分页信息类
 */
data class SearchResultPager(val total:Int)// 不能为空  VARCHAR(2000)	 	总条数
