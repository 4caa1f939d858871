package com.talletia.zmall.api.entity

/**
 * @FileName: com.talletia.zmall.api.entity.AfterSalesSendData.kt
 * Describe : 退货物流提交信息
 */
data class AfterSalesSendData(
        val corp_code:String,
        val logi_name:String?,
        val logi_no:String,
        val mobile:String?,
        val receiver:String?,
        val receiver_address:String?
)
