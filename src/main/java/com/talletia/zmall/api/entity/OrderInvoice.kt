/*
 * Holds two private code strings and a public url as an immutable value compared on all three.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

class OrderInvoice(
    invoice_fp_dm: String,
    invoice_fp_hm: String,
    invoice_pdfurl: String
) {
    private val invoice_fp_dm: String
    private val invoice_fp_hm: String
    /**
     * The annotation maps the JSON key invoice_pdfurl onto url. The constructor parameter keeps
     * the JSON name, and toString prints that name as well, so the printed form matches the key
     * rather than the property.
     */
    @SerializedName("invoice_pdfurl") val url: String

    init {
        this.invoice_fp_dm = invoice_fp_dm
        this.invoice_fp_hm = invoice_fp_hm
        this.url = invoice_pdfurl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderInvoice) return false
        val that: OrderInvoice = other

        if (this.invoice_fp_dm != that.invoice_fp_dm) return false
        if (this.invoice_fp_hm != that.invoice_fp_hm) return false
        if (this.url != that.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = invoice_fp_dm.hashCode()
        result = 31 * result + invoice_fp_hm.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderInvoice(invoice_fp_dm=$invoice_fp_dm, invoice_fp_hm=$invoice_fp_hm, invoice_pdfurl=$url)"
    }
}
