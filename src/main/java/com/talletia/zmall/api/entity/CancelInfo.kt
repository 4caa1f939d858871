/*
 * Holds one cancellation id, read from the JSON key cancel_id.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class CancelInfo(
    @SerializedName("cancel_id") val cancelId: String,
)
