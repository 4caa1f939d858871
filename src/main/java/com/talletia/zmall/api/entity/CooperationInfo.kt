/*
 * Contact fields for cooperation held as an immutable data class; Gson's SerializedName reads the
 * JSON key wx_cs into the property wxCs.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class CooperationInfo(
        val business_emall: String,
        val business_phone: String,
        val business_qq: String,
        val business_wx: String,
        @SerializedName("wx_cs") val wxCs: String,
        val wx_mp: String,
        val wx_rp: String,
        val wx_rp_img_url: String
)
