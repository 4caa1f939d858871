package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The parcel the customer sent back (after-sale details). */
data class SendbackData(
    @SerializedName("corp_code") val corpCode: String?,
    @SerializedName("logi_name") val logiName: String?,
    @SerializedName("logi_no") val logiNo: String?,
    val mobile: String?
) : Serializable
