/*
 * list and share are typed Any, so callers must cast them before use.
 */
package com.talletia.zmall.api.entity

data class InvitationInfo(
    val list: Any,
    val name: String,
    val share: Any,
    val is_redeemcode: String
)
