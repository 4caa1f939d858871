package com.talletia.zmall.api.entity

import java.io.Serializable

data class AftersalesConf(
    val aftersales_address: String,
    val aftersales_contact: String,
    val aftersales_receiver: String,
    val shop_id: Int
) : Serializable
