/*
 * Holds one delivery address parsed from JSON. SerializedName maps addr_id, def_addr, region_id
 * and area_id onto camelCase properties, while the other properties are read under their own
 * names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("addr_id") val addrId: Int,
    val user_id: Int,
    val name: String,
    val area: String,
    val addr: String,
    val zip: String,
    val tel: String,
    val mobile: String,
    @SerializedName("def_addr") val defAddr: Int,
    @SerializedName("region_id") val regionId: String,
    @SerializedName("area_id") val areaId: String,
    val addrdetail: String
) : Serializable
