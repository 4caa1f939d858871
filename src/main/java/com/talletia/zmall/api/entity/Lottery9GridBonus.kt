package com.talletia.zmall.api.entity

data class Lottery9GridBonus(
    val bonus_desc: String,
    val bonus_type: String,
    val color: String,
    val hongbaoid: String,
    val hongbaomoney: String,
    val hongbaotype: String,
    val img: String,
    val num: String,
    val id: Int
)
