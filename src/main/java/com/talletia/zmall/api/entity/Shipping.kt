package com.talletia.zmall.api.entity

import java.io.Serializable

data class Shipping(val shipping_type: String,
					val shipping_name: String) : Serializable
