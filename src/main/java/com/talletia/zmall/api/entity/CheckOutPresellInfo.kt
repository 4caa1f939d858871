/*
 * Links a presell id, read from JSON key presell_id, to its participation details.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckOutPresellInfo(@SerializedName("presell_id") val presellId: Int,val participateInfo: PresellParticipateInfo):
    Serializable
