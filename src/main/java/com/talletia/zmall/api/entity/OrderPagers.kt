/*
 * Carries only the total order count used for paging.
 */
package com.talletia.zmall.api.entity

data class OrderPagers(
    val total:Int//总共条数
)
