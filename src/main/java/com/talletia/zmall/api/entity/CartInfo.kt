/*
 * Wraps the cart response, reading the resultCartData list into cartList.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartInfo(@SerializedName("resultCartData") val cartList: ArrayList<ResultCartData>) : Serializable {
}
