/*
 * One page of vouchers with paging data and a now timestamp.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class VoucherPage(
    val list: ArrayList<VoucherMine>,
    val pagers: OrderPagers,
    val now: Long
) : Serializable
