package com.talletia.zmall.api.entity

data class ScratchPrizeInfo(
        val result_id: Int,
        val bonus_type: String,
        val bonus_desc: String,
        val scratchcard_id: Int,
        val scratchcard_name: String,
        val status: String,
        val user_id: Int,
        val img: String?
)
