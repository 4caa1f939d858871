/*
 * Three string fields, each mapped by Gson to the JSON key in its annotation.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class AftersalesSendConfirmData(
    @SerializedName("corp_code") val corpCode: String,
    @SerializedName("logi_name") val logiName: String,
    @SerializedName("logi_no") val logiNo: String
)
