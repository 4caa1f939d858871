/*
 * Holds the totals for one cart group as parsed by Gson. Only postFee can be read outside the
 * class; every other field is private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResultCartCount(
	private var total_weight: Double,
	private var itemnum: Int,
	private var total_fee: Double,
	private var total_discount: Double,
	private var payment: Double,
	private var obtain_point_fee: Double,
	@SerializedName("post_fee") var postFee:Double) : Serializable
