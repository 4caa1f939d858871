/*
 * Renames two JSON keys: msg becomes message and images becomes pics.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class StudentAuthStatus(
    val status: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("images") val pics: Images
)
