package com.talletia.zmall.api.entity

data class Lottery9GridPrizes (
        val bonus_type: String,
        val bonus_desc: String,
        val bonus_time: String
)
