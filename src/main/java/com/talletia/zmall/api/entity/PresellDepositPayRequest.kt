/*
 * Groups presell_id, an optional shop_id, accessToken and mobile for a presell deposit payment
 * request.
 */
package com.talletia.zmall.api.entity

data class PresellDepositPayRequest(
    val presell_id: Int,
    val shop_id: Int?,
    val accessToken: String,
    val mobile: String
) {
    override fun toString(): String {
        return "PresellDepositPayReqParams(presell_id=$presell_id, shop_id=$shop_id, accessToken=$accessToken, mobile=$mobile)"
    }
}
