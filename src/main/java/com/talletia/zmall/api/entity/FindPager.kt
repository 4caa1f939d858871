/*
 * Carries only the total entry count used for paging.
 */
package com.talletia.zmall.api.entity

data class FindPager(
    val total:Int//总共条数
)
