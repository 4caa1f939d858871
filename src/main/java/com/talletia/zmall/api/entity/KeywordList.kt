/*
 * Wraps a list of SearchKeyword entries read from the keywordList key.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class KeywordList(
    val keywordList: ArrayList<SearchKeyword>
) : Serializable
