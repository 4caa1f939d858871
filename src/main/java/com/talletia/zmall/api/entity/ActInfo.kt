/*
 * Holds an id, title and numeric type, plus a type_attr typed as Any, so callers must check its
 * actual shape before use.
 */
package com.talletia.zmall.api.entity

data class ActInfo(
    val id: Int,
    val title: String,
    val type: Int,
    val type_attr: Any
)
