/*
 * Holds seven String trade fields; o_time and op_mount are also Strings, so callers parse them.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class ConsultTradeInfo(
    val o_number: String,
    val o_status: String,
    val o_time: String,
    val o_url: String,
    val op_name: String,
    val op_img: String,
    val op_mount: String
) : Serializable
