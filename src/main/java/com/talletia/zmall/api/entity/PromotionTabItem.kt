/*
 * Promotion tab entry; name, icon and link may each be null.
 */
package com.talletia.zmall.api.entity

data class PromotionTabItem(
        val name: String?,
        val icon: String?,
        val link: String?
)
