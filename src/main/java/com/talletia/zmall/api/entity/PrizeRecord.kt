/*
 * Holds one prize record parsed from JSON, along with its delivery details.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The receiver fields and addr are nullable, so a record can arrive without a delivery address.
 * isDelivery is read from is_delivery as an Int, not a Boolean.
 */
data class PrizeRecord(
    val prize_from: String,
    val result_id: Int,
    @SerializedName("bonus_type") val bonusType: String,
    @SerializedName("bonus_desc") val bonusDesc: String,
    val img: String,
    @SerializedName("receiver_name") val receiverName: String?,
    @SerializedName("receiver_area") val receiverArea: String?,
    @SerializedName("receiver_zip") val receiverZip: String?,
    @SerializedName("receiver_phone") val receiverPhone: String?,
    val addr: String?,
    @SerializedName("is_delivery") val isDelivery: Int
) : Serializable
