/*
 * Carries a shop's after-sales return address, contact and receiver, keyed by shop_id. Being
 * Serializable lets it sit inside AftersalesDetails, which is also Serializable.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AftersalesConf(
    @SerializedName("aftersales_address") val aftersalesAddress: String,
    @SerializedName("aftersales_contact") val aftersalesContact: String,
    @SerializedName("aftersales_receiver") val aftersalesReceiver: String,
    val shop_id: Int
) : Serializable
