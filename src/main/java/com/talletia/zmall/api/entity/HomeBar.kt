/*
 * A home bar entry that carries a BGColor value, a name and a shopid.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class HomeBar(
    val bgcolor: BGColor,
    val name: String,
    val shopid: String
) : Serializable
