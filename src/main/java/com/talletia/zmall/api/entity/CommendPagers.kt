/*
 * Carries a single mutable total count for a paged list.
 */
package com.talletia.zmall.api.entity

data class CommendPagers(
    var total: Int
)
