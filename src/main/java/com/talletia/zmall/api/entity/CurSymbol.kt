/*
 * Pairs a currency sign string with an integer count of decimals.
 */
package com.talletia.zmall.api.entity

data class CurSymbol(
        val sign: String,
        val decimals: Int
)
