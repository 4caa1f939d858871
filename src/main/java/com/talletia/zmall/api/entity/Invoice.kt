/*
 * Invoice fields parsed by Gson; all of them except need_invoice are var, so callers can edit them
 * after parsing.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Invoice(
    val need_invoice: Int,
    @SerializedName("invoice_type") var invoiceType: String,
    @SerializedName("invoice_title") var invoiceTitle: String,
    @SerializedName("invoice_content") var invoiceContent: String,
    @SerializedName("registration_number") var registrationNumber: String
) : Serializable {
    
}
