/*
 * Wraps a single total count as one mutable Int property.
 */
package com.talletia.zmall.api.entity

data class CustomPage(
	var total: Int
)
