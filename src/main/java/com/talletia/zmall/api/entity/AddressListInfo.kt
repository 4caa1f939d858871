/*
 * Pairs a list of addresses with a count that is private to this class.
 */
package com.talletia.zmall.api.entity

data class AddressListInfo(
        val list: List<Address>,
        private val count: AddressCount
)
