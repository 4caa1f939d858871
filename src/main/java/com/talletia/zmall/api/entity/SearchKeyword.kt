/*
 * Wraps one keyword_name; toString labels it Keyword.
 */
package com.talletia.zmall.api.entity

data class SearchKeyword(
    val keyword_name: String
) {
    override fun toString(): String {
        return "Keyword(keyword_name=$keyword_name)"
    }
}
