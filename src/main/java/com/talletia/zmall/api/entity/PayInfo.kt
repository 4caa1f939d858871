/*
 * Bundles pay types, the Payment, a deposit-password flag, and the zbi balance and limit;
 * hongbao_list is untyped Any.
 */
package com.talletia.zmall.api.entity

data class PayInfo(
        val list: ArrayList<PayType>,
        val payment: Payment,
        val hasDepositPassword: Boolean,
        val user_type: String,
        val hongbao_list: Any,
        val zbi: Double,
        val zbi_use_limit: Int,
        val payment_id: String
)
