/*
 * A marketing setting parsed by Gson, with scratchcard_id renamed to scratchcardId and with status
 * and platform stored as integers.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarketingSetting(
    @SerializedName("scratchcard_id") val scratchcardId: Int,
    val status: Int,
    val platform: Int,
    val type: String
) : Serializable
