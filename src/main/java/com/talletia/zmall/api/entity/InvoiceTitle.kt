package com.talletia.zmall.api.entity

enum class InvoiceTitle {
    individual,
    unit
}
