package com.talletia.zmall.api.entity

/** One picture of a product's description. */
data class GoodsDetailsPic(val imageUrl: String)
