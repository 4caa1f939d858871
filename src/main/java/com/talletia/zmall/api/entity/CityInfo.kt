/*
 * Recursive region node: children nests further CityInfo entries of the same shape.
 */
package com.talletia.zmall.api.entity

data class CityInfo(
    val children: List<CityInfo>,
    val id: Int,
    val value: String,
    val parentId: Int
)
