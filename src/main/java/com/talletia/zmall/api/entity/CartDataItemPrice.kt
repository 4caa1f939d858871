package com.talletia.zmall.api.entity

import java.io.Serializable

data class CartDataItemPrice(private val discount_price: Double, val price: Double,
                        private val total_price: Double) : Serializable {
}
