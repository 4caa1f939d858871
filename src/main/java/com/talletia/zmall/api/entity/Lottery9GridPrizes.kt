/*
 * Holds one prize record that Gson fills from JSON.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches the unannotated bonus_type to a JSON key of that exact name.
 */
data class Lottery9GridPrizes (
        val bonus_type: String,
        @SerializedName("bonus_desc") val bonusDesc: String,
        @SerializedName("bonus_time") val bonusTime: String
) : Serializable
