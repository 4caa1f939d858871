package com.talletia.zmall.api.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 *  赠品信息
 */


data class ProductGift(		@SerializedName("item_id") val itemId: Int,		//	itemId
                          val title: String,		// 名称
                          @SerializedName("image_default_id") val imageDefaultId: String,		//	图片
                          @SerializedName("spec_info") val specInfo: String,		// 规格
                          @SerializedName("gift_num") val giftNum: Int		//	数量

) : Serializable
