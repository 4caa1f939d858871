/*
 * Pairs an access token with the user id, which is read from user_id as a Long.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class TokenInfo(
    val accessToken:String,
    @SerializedName("user_id") val userId:Long
)
