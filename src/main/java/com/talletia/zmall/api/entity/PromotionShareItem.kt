package com.talletia.zmall.api.entity

data class PromotionShareItem(val h5href: String,
                              val image: String)
