/*
 * Names the shipping method for a cart group. Both fields are val, so they cannot be reassigned
 * after parsing.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Shipping(@SerializedName("shipping_type") val shippingType: String,
					@SerializedName("shipping_name") val shippingName: String) : Serializable
