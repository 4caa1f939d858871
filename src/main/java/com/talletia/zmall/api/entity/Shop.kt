/*
 * Holds one shop's details, but only shop_id is public, so no other field can be read from
 * outside.
 */
package com.talletia.zmall.api.entity

/**
 * Location arrives as the lat and lng strings, not numbers.
 */
data class Shop(private val lat: String,
                private val lng: String,
                private val shop_descript: String,
                val shop_id: Int,
                private val shop_logo: String,
                private val shop_name: String,
                private val shop_type: String,
                private val shopname: String,
                private val shoptype: String)
