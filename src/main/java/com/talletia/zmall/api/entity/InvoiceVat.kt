package com.talletia.zmall.api.entity

import java.io.Serializable

data class InvoiceVat(
        var company_name: String = "",
        var registration_number: String = "",
        var company_address: String = "",
        var bankname: String = "",
        var bankaccount: String = "",
        var company_phone: String = ""
) : Serializable
