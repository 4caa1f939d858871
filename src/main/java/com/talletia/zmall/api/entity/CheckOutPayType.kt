package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckOutPayType(val pay_type: String, val name: String): Serializable
