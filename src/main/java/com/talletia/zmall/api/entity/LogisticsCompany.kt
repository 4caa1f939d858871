package com.talletia.zmall.api.entity

data class LogisticsCompany(
    val corp_code: String,
    val corp_name: String
) {
    override fun toString(): String {
        return "LogisticsCompany(corp_code=$corp_code, corp_name=$corp_name)"
    }
}
