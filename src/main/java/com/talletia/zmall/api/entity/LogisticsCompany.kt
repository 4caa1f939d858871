/*
 * Carries a logistics company's code and name; Gson reads them from the JSON keys corp_code and
 * corp_name.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class LogisticsCompany(
    @SerializedName("corp_code") val corpCode: String,
    @SerializedName("corp_name") val corpName: String
) {
    override fun toString(): String {
        return "LogisticsCompany(corp_code=$corpCode, corp_name=$corpName)"
    }
}
