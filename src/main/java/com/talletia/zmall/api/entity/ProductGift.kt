package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 *  赠品信息
 */


data class ProductGift(		val item_id: Int,		//	itemId
                          val title: String,		// 名称
                          val image_default_id: String,		//	图片
                          val spec_info: String,		// 规格
                          val gift_num: Int		//	数量

) : Serializable
