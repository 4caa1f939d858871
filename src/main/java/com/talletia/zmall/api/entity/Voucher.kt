/*
 * Describes one voucher: ids, name, origin, category limits, money amounts and validity period.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * obtain_time is a Long but start_time and end_time are strings; tid accepts any JSON type.
 */
data class Voucher(
    var voucher_code: String,
    var user_id: Int,
    var voucher_id: Int,
    @SerializedName("voucher_name") var voucherName: String,
    var obtain_desc: String,
    var obtain_time: Long,
    var tid: Any,
    var is_valide: Int,
    var limit_cat: String,
    var subsidy_proportion: String,
    var used_platform: String,
    var limit_money: Double,
    var deduct_money: Double,
    var start_time: String,
    var end_time: String,
    var available: Int,
    var cat_name: String
):Serializable {

}
