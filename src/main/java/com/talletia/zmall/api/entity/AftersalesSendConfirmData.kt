package com.talletia.zmall.api.entity

data class AftersalesSendConfirmData(
    val corp_code: String,
    val logi_name: String,
    val logi_no: String
)
