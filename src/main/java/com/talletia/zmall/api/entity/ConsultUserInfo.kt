/*
 * Holds seven consult user fields as Strings; each is bound by @SerializedName to an underscore
 * key, so renaming a property keeps its JSON name.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConsultUserInfo(
    @SerializedName("u_id") val uId: String,
    @SerializedName("u_name") val uName: String,
    @SerializedName("u_nick") val uNick: String,
    @SerializedName("u_phone") val uPhone: String,
    @SerializedName("u_level") val uLevel: String,
    @SerializedName("u_score") val uScore: String,
    @SerializedName("u_avatar") val uAvatar: String
) : Serializable
