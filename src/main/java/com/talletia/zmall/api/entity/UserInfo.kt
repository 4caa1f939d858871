/*
 * Gathers a user's profile, order counters, balances, check-in state and account binding into one
 * Gson-mapped, serializable object.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserInfo (
    var gradeInfo: GradeInfo,
    var wait_pay_num: Int,
    var wait_send_goods_num: Int,
    var wait_confirm_goods_num: Int,
    var canceled_num: Int,
    var notrate_num: Int,
    var coupon_num: Int,
    var voucher_num: Int,
    var point: Int,
    var zbi: String,
    var cur_symbol: CurSymbol,
    var username: String,
    var hongbaoCount: HongbaoCount,
    @SerializedName("portrait_url") var portraitUrl: String,
    var sid: Int,
    var isCheckin: String,
    var isPoint: String,
    var checkinPointNum: Int,
    var checkin_status: Boolean,
    @SerializedName("checkin_days") var checkinDays: Int,
    var checkinPointRule: String,
    @SerializedName("user_type") var userType: String,
    var bind_info: BindInfo,
    @SerializedName("check_token") var checkToken: String?,
    var login_account: String?
) : Serializable {

}
