/*
 * Carries only the scratch-card id, read from the JSON key scratchcard_id.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class HomeScratchCard (
        @SerializedName("scratchcard_id") val scratchcardId: Int
)
