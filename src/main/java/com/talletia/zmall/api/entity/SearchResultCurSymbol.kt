/*
 * Pairs a sign string with a number of decimals stored as an Int.
 */
package com.talletia.zmall.api.entity

data class SearchResultCurSymbol(
	var sign: String,
	var decimals: Int
)
