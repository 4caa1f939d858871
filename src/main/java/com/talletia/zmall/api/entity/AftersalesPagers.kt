package com.talletia.zmall.api.entity

data class AftersalesPagers constructor(
    var total: Int
)
