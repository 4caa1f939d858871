/*
 * Describes one payment option, with property names matching the JSON keys directly.
 */
package com.talletia.zmall.api.entity

data class PayType(
    val app_name: String,
    val app_status: String,
    val app_logo: String,
    val app_id: String,
    val app_rpc_id: String,
    val app_class: String,
    val app_des: String,
    val app_pay_type: Boolean,
    val app_display_name: String,
    val app_pay_brief: Any,
    val app_order_by: Int,
    val app_info: String,
    val support_cur: Any,
    val pay_fee: Any,
    val supportCurrency: Any,
    val platform: String,
    val def_payment: Int,
    val img: String,
    var select: Boolean,
    val hb_fq_min_price: Double,
    val hb_fq_money: Double,
    val hb_fq_num: Int
)
