/*
 * Holds two Long times, with open_sale_end_time bound to openSaleEndTime through @SerializedName.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PresellTag(
	@SerializedName("open_sale_end_time") var openSaleEndTime: Long,
	var nowtime: Long
)
