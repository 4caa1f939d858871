/*
 * Pairs a list of vouchers with a single voucher held as used.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class VoucherInfo (
    var list: ArrayList<Voucher>,
    var used: Voucher
) : Serializable {

}
