/*
 * Holds one payment record that Gson reads from JSON and that stays Serializable for Java
 * serialization.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills amount from the cur_money key, while money and every other property read the key that
 * matches their own name. Fields typed Any take whatever Gson's generic parsing yields, such as a
 * string, a Double, a map or a list, so callers must check the runtime type before use.
 */
data class Payment(val payment_id: String, //	支付单号
                   val money: Double, //	支付货币费用
                   @SerializedName("cur_money") val amount: Double, //	支付费用
                   val status: String, //	支付状态
                   val user_id: Int, //	支付用户
                   val user_name: String, //	用户名称
                   val pay_type: String, //	支付方式：full_payment 全额预存款支付
                   val pay_app_id: Any,
                   val pay_name: Any,
                   val payed_time: Any, //	支付成功时间
                   val op_id: Int, //	操作员
                   val op_name: String, //	操作员名称
                   val account: Any, //	账号
                   val bank: Any, //	银行
                   val pay_account: Any, //	支付账号
                   val currency: Any, //	货币符号
                   val paycost: Any, //	支付手续费
                   val ip: Any, //	ip
                   val created_time: Long, //	创建时间
                   val modified_time: Long, //	更新时间
                   val memo: Any, //	备注
                   val return_url: Any, //	支付成功返回地址
                   val disabled: Int, //	状态
                   val trade_no: Any, //	交易号
                   val thirdparty_account: Any,
                   val tids: Any, //	订单号
                   val trade_own_money: Any,
                   val trade: Any,
                   val hongbao_fee: Double, //	F码抵付金额
                   val zbi_fee: Double) : Serializable
