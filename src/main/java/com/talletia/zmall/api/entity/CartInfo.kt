package com.talletia.zmall.api.entity

import java.io.Serializable

data class CartInfo(val resultCartData: ArrayList<ResultCartData>) : Serializable {
}
