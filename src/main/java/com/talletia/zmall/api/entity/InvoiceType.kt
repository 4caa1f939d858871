package com.talletia.zmall.api.entity

enum class InvoiceType {
    notuse,
    normal,
    vat
}
