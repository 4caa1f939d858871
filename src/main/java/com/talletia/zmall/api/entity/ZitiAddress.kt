/*
 * Serializable ziti address; the three area ids are Strings while id is an Int.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ZitiAddress(
    val id: Int,
    val name: String,
    val area: String,
    val addr: String,
    val tel: String,
    val area_state_id: String,
    val area_city_id: String,
    val area_district_id: String
): Serializable
