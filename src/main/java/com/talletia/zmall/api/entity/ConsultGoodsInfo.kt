/*
 * Holds four String goods fields whose property names already use underscores.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ConsultGoodsInfo(
    val p_name: String,
    val p_desc: String,
    val p_img: String,
    val p_url: String
) : Serializable
