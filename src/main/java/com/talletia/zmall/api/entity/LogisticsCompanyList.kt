/*
 * Wraps a list of LogisticsCompany values in a single field named list.
 */
package com.talletia.zmall.api.entity

data class LogisticsCompanyList(
    val list: List<LogisticsCompany>
)
