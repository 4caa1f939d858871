/*
 * Holds one bonus entry that Gson builds from JSON. It is Serializable, so instances can go
 * through Java serialization.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only bonusDesc and bonusType map from snake_case keys. Every other property must match its JSON
 * key exactly.
 */
data class Lottery9GridBonus(
    @SerializedName("bonus_desc") val bonusDesc: String,
    @SerializedName("bonus_type") val bonusType: String,
    val color: String,
    val hongbaoid: String,
    val hongbaomoney: String,
    val hongbaotype: String,
    val img: String,
    val num: String,
    val id: Int
) : Serializable
