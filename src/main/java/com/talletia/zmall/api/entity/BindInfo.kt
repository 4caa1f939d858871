/*
 * Keeps a bind flag and a mobile number private, so outside code cannot read them.
 */
package com.talletia.zmall.api.entity

data class BindInfo(
    private val is_bind: Int,
    private val bind_mobile: String
)
