/*
 * A voucher held by a user; Serializable, and Gson maps three snake_case keys to camelCase names.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * tid is typed Any, while validity flags and times are plain Ints and Longs.
 */
data class VoucherMine(
    val voucher_code: String,
    val user_id: Int,
    val voucher_id: Int,
    @SerializedName("voucher_name") val voucherName: String,
    val obtain_desc: String,
    val obtain_time: Long,
    val tid: Any,
    val is_valide: Int,
    val limit_cat: String,
    val subsidy_proportion: String,
    val used_platform: String,
    @SerializedName("limit_money") val limitMoney: Double,
    @SerializedName("deduct_money") val deductMoney: Double,
    val start_time: Long,
    val end_time: Long,
    val available: Int,
    val cat_name: String
) : Serializable
