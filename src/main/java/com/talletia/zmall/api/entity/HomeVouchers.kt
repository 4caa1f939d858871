/*
 * Wraps the home voucher items that Gson reads from the JSON list key.
 */
package com.talletia.zmall.api.entity

data class HomeVouchers(
    val list: List<HomeVoucherItem>
)
