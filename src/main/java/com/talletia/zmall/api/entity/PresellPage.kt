/*
 * Pairs one page of presale entries with a total count.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class PresellPage(
    val list: ArrayList<MyPresell>,
    val total: Int
) : Serializable
