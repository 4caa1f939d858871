package com.talletia.zmall.api.entity

import java.io.Serializable

data class Address(
    val addr_id: Int,
    val user_id: Int,
    val name: String,
    val area: String,
    val addr: String,
    val zip: String,
    val tel: String,
    val mobile: String,
    val def_addr: Int,
    val region_id: String,
    val area_id: String,
    val addrdetail: String
) : Serializable
