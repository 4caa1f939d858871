package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
/**
 * 搜索结果分页信息类
 */
data class SearchResultPager(@SerializedName("total") val totalCount: Int)// 不能为空  VARCHAR(2000)	 	总条数
