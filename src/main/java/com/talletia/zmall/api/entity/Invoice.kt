package com.talletia.zmall.api.entity

import java.io.Serializable

data class Invoice(
    val need_invoice: Int,
    var invoice_type: String,
    var invoice_title: String,
    var invoice_content: String,
    var registration_number: String
) : Serializable {
    
}
